/*
 * Shows a static about page: it supplies the fqy_aboutus layout to BaseActivity and sets the
 * header title, with no other logic.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;

public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.fqy_aboutus;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("关于我们");
    }
}
