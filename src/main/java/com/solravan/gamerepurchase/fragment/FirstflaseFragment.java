/*
 * 首页 of HomeFlaseActivity: entries to the mortgage calculator (FangdaijisuanActivity) and the
 * income tax calculator (GeshuiActivity).
 */
package com.solravan.gamerepurchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.FangdaijisuanActivity;
import com.solravan.gamerepurchase.activity.GeshuiActivity;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;

/**
 * Lazily built page whose two rows each start a calculator activity, with the host activity as
 * context. It loads nothing and keeps no state.
 */
public class FirstflaseFragment extends LazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The tvFangdai and tvGeshui lookups below search this layout, so setContentView has to
        // come before them.
        setContentView(R.layout.fragment_firstflase);
        findViewById(R.id.tvFangdai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FangdaijisuanActivity.class));
            }
        });
        findViewById(R.id.tvGeshui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GeshuiActivity.class));
            }
        });
    }
}
