/*
 * 我的 of HomeFlaseActivity: entries to HelpActivity, FankuiActivity and AboutActivity.
 */
package com.solravan.gamerepurchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.AboutActivity;
import com.solravan.gamerepurchase.activity.FankuiActivity;
import com.solravan.gamerepurchase.activity.HelpActivity;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;

/**
 * Static menu page whose three rows each open an activity. No data is loaded.
 */
public class ThreeflaseFragment extends LazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_threeflase);
        open(R.id.tvHelp, HelpActivity.class);
        open(R.id.tvFankui, FankuiActivity.class);
        open(R.id.tvAbout, AboutActivity.class);
    }

    /**
     * Makes the view with the given id start cls with the host activity as context. It must run
     * after setContentView so the id can be found. cls is final so the anonymous listener can
     * capture it.
     */
    private void open(int id, final Class<?> cls) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), cls));
            }
        });
    }
}
