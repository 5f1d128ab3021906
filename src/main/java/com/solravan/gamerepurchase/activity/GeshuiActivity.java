/*
 * Collects an amount and a deduction, lets the user pick a threshold and choose pre-tax or
 * post-tax mode, checks the inputs, and starts GeshuiresultActivity1 with them as string extras.
 * The two toggle labels share the type field, which sets both the check applied here and the
 * formula the result screen uses. The picker is built in initView before any listener is attached,
 * because the rlQizhengdian click handler calls show on it.
 */
package com.solravan.gamerepurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GeshuiActivity extends BaseActivity {
    @BindView(R.id.shuihou)
    TextView shuihou;
    @BindView(R.id.shuiqian)
    TextView shuiqian;
    @BindView(R.id.tvGongzi)
    TextView tvGongzi;
    @BindView(R.id.etGongzi)
    EditText etGongzi;
    @BindView(R.id.etWuxianyijin)
    EditText etWuxianyijin;
    @BindView(R.id.qizhengdian)
    TextView qizhengdian;
    @BindView(R.id.rlQizhengdian)
    RelativeLayout rlQizhengdian;
    @BindView(R.id.commit)
    TextView commit;
    

    /**
     * Mode flag sent as the "type" extra: "1" while shuihou is selected (the default), "2" after
     * shuiqian is tapped; no other value is ever assigned.
     */
    private String type = "1";
    private OptionsPickerView pvOptionQizheng;
    private List<String> listQizheng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geshui;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; every listener in initView
        // dereferences them, so they must be bound before any listener fires.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("个税计算");
        initQizhengDialog();
        shuihou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shuihou.setTextColor(getResources().getColor(R.color.white));
                shuihou.setBackgroundResource(R.drawable.shape_shouru_1);
                shuiqian.setTextColor(getResources().getColor(R.color.color_primy));
                shuiqian.setBackgroundResource(R.drawable.shape_zhichu_0);
                tvGongzi.setText("应发工资(元)");
                etGongzi.setHint("请输入应发工资");
                type = "1";
            }
        });
        shuiqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shuihou.setTextColor(getResources().getColor(R.color.color_primy));
                shuihou.setBackgroundResource(R.drawable.shape_shouru_0);
                shuiqian.setTextColor(getResources().getColor(R.color.white));
                shuiqian.setBackgroundResource(R.drawable.shape_zhichu_1);
                tvGongzi.setText("税后所得(元)");
                etGongzi.setHint("请输入税后所得");
                type = "2";
            }
        });
        rlQizhengdian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptionQizheng.show();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: empty fields, then format, then sign, then the net
                // amount. Each failure shows a toast and starts nothing.
                if(etGongzi.getText().toString().equals("")||etWuxianyijin.getText().toString().equals("")){
                    showToast("请填写金额");
                }else if(!(isDoubleOrFloat(etGongzi.getText().toString()))||!(isDoubleOrFloat(etWuxianyijin.getText().toString()))){
                    showToast("请填写正确的金额");
                }else {
                    double gongziValue=Double.parseDouble(etGongzi.getText().toString());
                    double wuxianValue=Double.parseDouble(etWuxianyijin.getText().toString());
                    // qizhengdian is not passed through isDoubleOrFloat; its text is either what
                    // the layout sets or the last picker choice.
                    double qizhengValue=Double.parseDouble(qizhengdian.getText().toString());
                    if(gongziValue<0||wuxianValue<0){
                        showToast("请填写正确的金额");
                    }else {
                        if(type.equals("1")){
                            // In mode "1" the amount minus deductions minus threshold must be
                            // positive; for example 5000, 500 and 5000 give -500 and are rejected.
                            // Mode "2" ignores the threshold and only requires the amount to
                            // exceed the deductions.
                            if(gongziValue-wuxianValue-qizhengValue<=0){
                                showToast("请填写正确的金额");
                                return;
                            }
                        }else {
                            if(gongziValue-wuxianValue<=0){
                                showToast("请填写正确的金额");
                                return;
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(GeshuiActivity.this, GeshuiresultActivity1.class);
                        // The raw texts are sent rather than the parsed doubles, and the result
                        // screen parses them again.
                        intent.putExtra("gongzi", etGongzi.getText().toString());
                        intent.putExtra("wuxian", etWuxianyijin.getText().toString());
                        intent.putExtra("qizheng", qizhengdian.getText().toString());
                        intent.putExtra("type", type);
                        startActivity(intent);

                    }
                }

            }
        });
    }

    private void initQizhengDialog() {
        // The three threshold values are fixed. The picker reports the chosen row as options1,
        // which indexes this same list.
        listQizheng = new ArrayList<>();
        listQizheng.add("3500");
        listQizheng.add("4800");
        listQizheng.add("5000");
        pvOptionQizheng = new OptionsPickerBuilder(GeshuiActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                qizhengdian.setText(listQizheng.get(options1));
            }
        }).build();
        // Loads the same list the selection callback reads, so row indexes and values always
        // agree.
        pvOptionQizheng.setPicker(listQizheng);
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isDoubleOrFloat(String str) {
        // Matches an optional sign followed by any run of digits and dots, so the empty string
        // also matches; parseDouble then rejects it and the method returns false.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        // the pattern also accepts strings like "." or "1.2.3", which cannot be parsed
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
