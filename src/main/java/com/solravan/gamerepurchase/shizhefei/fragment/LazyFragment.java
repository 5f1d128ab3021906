package com.solravan.gamerepurchase.shizhefei.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment whose content is made only when it is first visible to the user: onCreateView returns
 * an empty container, and onCreateViewLazy fills it (at once if the fragment is already visible
 * or is restored, so that restored tab pages find their pager, else on setUserVisibleHint(true),
 * as a FragmentPagerAdapter calls it). onResumeLazy and
 * onPauseLazy follow "content made, visible and resumed".
 */
public class LazyFragment extends Fragment {
    private FrameLayout root;
    private LayoutInflater inflater;
    private Bundle savedState;
    private boolean isInit;
    private boolean isResumedNow;
    private boolean isStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        root = new FrameLayout(inflater.getContext());
        isInit = false;
        if (getUserVisibleHint() || savedInstanceState != null) {
            init();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (root != null && isVisibleToUser && !isInit) {
            init();
        }
        updateLazyState();
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedState);
    }

    private void updateLazyState() {
        boolean run = isInit && isResumedNow && getUserVisibleHint();
        if (run && !isStarted) {
            isStarted = true;
            onResumeLazy();
        } else if (!run && isStarted) {
            isStarted = false;
            onPauseLazy();
        }
    }

    protected void setContentView(int layoutResID) {
        root.removeAllViews();
        inflater.inflate(layoutResID, root, true);
    }

    public View findViewById(int id) {
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumedNow = true;
        updateLazyState();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumedNow = false;
        updateLazyState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        root = null;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
