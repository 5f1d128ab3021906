/*
 * Shows the about page: a fixed layout under the shared header, with its title set in initView.
 */
package com.solravan.gamerepurchase.activity;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;

public class AboutActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("关于我们");
    }


}
