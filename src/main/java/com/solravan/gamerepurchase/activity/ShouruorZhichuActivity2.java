/*
 * Edits an entry on ShouruorZhichuActivity's form. Extras: isQita, zhifuleixing, type, amount,
 * day, comments, iconstring and id; saving posts Urls.EDIT with the id and the fields of add, and
 * on code 200 posts the same two refresh events and closes.
 */
package com.solravan.gamerepurchase.activity;

import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.utils.Urls;

import java.util.HashMap;

public class ShouruorZhichuActivity2 extends ShouruorZhichuActivity {

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("1".equals(zhifuleixing) ? "编辑收入" : "编辑支出");
        icon = getIntent().getStringExtra("iconstring");
        etCategory.setText(type);
        etAmount.setText(getIntent().getStringExtra("amount"));
        etDay.setText(getIntent().getStringExtra("day"));
        String comments = getIntent().getStringExtra("comments");
        etComments.setText(comments == null || comments.equals("null") ? "" : comments);
    }

    @Override
    protected String url(HashMap<String, Object> params) {
        DXEApplication.mInstance().put(params, "id", getIntent().getStringExtra("id"));
        return Urls.EDIT;
    }
}
