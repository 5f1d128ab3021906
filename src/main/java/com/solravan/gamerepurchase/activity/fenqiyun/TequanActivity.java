/*
 * Shows the fqy_tequan layout under a fixed header title, adding nothing beyond BaseActivity's
 * behavior.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;

public class TequanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fqy_tequan;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("认证特权");
    }
}
