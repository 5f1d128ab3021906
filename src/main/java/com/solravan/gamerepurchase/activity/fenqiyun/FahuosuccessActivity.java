/*
 * Confirms a finished shipment: it supplies the fqy_fahuosuccess layout, sets the header title,
 * and closes itself when the back text is tapped.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;

public class FahuosuccessActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;

    @Override
    protected int getLayoutId() {
        return R.layout.fqy_fahuosuccess;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("发货");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes this screen; whatever activity lies beneath it on the back stack
                // is shown again.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the back field to its view once the base onCreate has run.
        ButterKnife.bind(this);
    }
}
