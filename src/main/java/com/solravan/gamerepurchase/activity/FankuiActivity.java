/*
 * Feedback screen. The submit button's background switches from gray to the active style while the
 * text box holds text. Submitting non-empty text only shows a success toast and closes the screen,
 * and the back row also closes it.
 */
package com.solravan.gamerepurchase.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.R;

public class FankuiActivity extends Activity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.fankui)
    TextView fankui;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    /**
     * True while the box is empty and the gray background is showing. It lets afterTextChanged set
     * a background only when the box moves between empty and non-empty, not on every keystroke.
     */
    boolean modifyFankuibg = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "a" into an empty box flips the flag to false and sets the
                // active background once. Typing "b" after that changes nothing, and clearing the
                // box restores the gray background and sets the flag back to true.
                if (s.toString().equals("")) {
                    if (!modifyFankuibg)
                        fankui.setBackgroundResource(R.drawable.shape_code_gray_corner);
                    modifyFankuibg = true;
                } else {
                    if (modifyFankuibg)
                        fankui.setBackgroundResource(R.drawable.shape_login_bg_corner);
                    modifyFankuibg = false;
                }
            }
        });
        fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent anywhere in this handler; its only effects are a toast and, for
                // non-empty text, finish().
                if (text.getText().toString().equals("")) {
                    Toast.makeText(FankuiActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FankuiActivity.this, "反馈成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

    }
}
