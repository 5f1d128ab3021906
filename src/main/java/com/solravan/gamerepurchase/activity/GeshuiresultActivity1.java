/*
 * Reads the four string extras from GeshuiActivity, parses them, and fills the result labels with
 * the taxable base, the rate, the quick deduction and the derived totals. Both modes choose the rate
 * and deduction from the same chain of bands keyed on the taxable base. The first band whose
 * bounds contain it wins, and a taxable base at or below zero keeps the defaults: 0.03 and 0 in
 * mode "1", no tax in mode "2". Mode "1" treats gongzi as the pre-tax amount and mode "2" as the
 * post-tax amount, and the titles are swapped to match.
 */
package com.solravan.gamerepurchase.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;

public class GeshuiresultActivity1 extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.textT1)
    TextView textT1;
    @BindView(R.id.textT2)
    TextView textT2;
    @BindView(R.id.textT3)
    TextView textT3;
    @BindView(R.id.textT4)
    TextView textT4;
    @BindView(R.id.textT5)
    TextView textT5;
    @BindView(R.id.textT6)
    TextView textT6;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_geshuiresult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("计算结果");
        String gongzi=getIntent().getStringExtra("gongzi");
        String wuxian=getIntent().getStringExtra("wuxian");
        String qizheng=getIntent().getStringExtra("qizheng");
        String type=getIntent().getStringExtra("type");
        // A missing or non-numeric extra makes these parses throw; GeshuiActivity starts this
        // screen only after its own checks have passed.
        double gongziD=Double.parseDouble(gongzi);
        double wuxianD=Double.parseDouble(wuxian);
        double qizhengD=Double.parseDouble(qizheng);
        if(type.equals("1")) {
            // Example: gongzi 10000, wuxian 1000 and qizheng 5000 give taxable = 4000, which falls
            // in the 1500–4501 band, so rate = 0.1 and deduction = 105.
            double taxable = gongziD - wuxianD - qizhengD, rate = 0.03, deduction = 0;
            textT3.setText("￥" + taxable + "");
            if (0 < taxable && taxable < 1501) {
                rate = 0.03;
                deduction = 0;
            } else if (1500 < taxable && taxable < 4501) {
                rate = 0.1;
                deduction = 105;
            } else if (4500 < taxable && taxable < 9001) {
                rate = 0.2;
                deduction = 555;
            } else if (9000 < taxable && taxable < 35001) {
                rate = 0.25;
                deduction = 1005;
            } else if (35000 < taxable && taxable < 55001) {
                rate = 0.3;
                deduction = 2755;
            } else if (55000 < taxable && taxable < 88001) {
                rate = 0.35;
                deduction = 5505;
            } else if (88000 < taxable) {
                rate = 0.45;
                deduction = 13505;
            }
            textT4.setText(rate * 100 + "%");
            textT5.setText(deduction + "");
            textT1.setText("￥" + wuxian);
            textT2.setText("￥" + qizheng);
            // Same example: 10000 − 1000 − (4000 × 0.1 − 105) = 8705, shown rounded in textT6. The
            // tax line below gives 400 − 105 = 295.
            double afterTax = gongziD - wuxianD - (gongziD - wuxianD - qizhengD) * rate + deduction;
            textT6.setText("￥" + Math.round(afterTax));
            title.setText("应纳个税(元)");
            double tax = taxable * rate - deduction;
            text.setText(tax + "");
            title2.setText("税前收入");
            text2.setText("￥" + gongziD);
        }else {
                // In this mode the taxable base subtracts only qizheng from gongzi; wuxian enters
                // later, in the pretax sum.
                // A taxable base at or below zero carries no tax, so this branch starts from rate 0.
                double taxable = gongziD - qizhengD, rate = 0, deduction = 0;
                textT3.setText("￥" + taxable + "");
                if (0 < taxable && taxable < 1501) {
                    rate = 0.03;
                    deduction = 0;
                } else if (1500 < taxable && taxable < 4501) {
                    rate = 0.1;
                    deduction = 105;
                } else if (4500 < taxable && taxable < 9001) {
                    rate = 0.2;
                    deduction = 555;
                } else if (9000 < taxable && taxable < 35001) {
                    rate = 0.25;
                    deduction = 1005;
                } else if (35000 < taxable && taxable < 55001) {
                    rate = 0.3;
                    deduction = 2755;
                } else if (55000 < taxable && taxable < 88001) {
                    rate = 0.35;
                    deduction = 5505;
                } else if (88000 < taxable) {
                    rate = 0.45;
                    deduction = 13505;
                }
                textT4.setText(rate * 100 + "%");
                textT5.setText(deduction + "");
                textT1.setText("￥" + wuxian);
                textT2.setText("￥" + qizheng);
                textT6.setText("￥" + gongziD);
                title.setText("税前收入(元)");
            // Example: gongzi 8000, wuxian 1000 and qizheng 5000 give taxable = 3000, rate 0.1 and
            // deduction 105. So pretax = 2895 / 0.9 + 6000 ≈ 9216.67, shown as 9217, and the tax
            // line shows the tax on that pretax: 3216.67 × 0.1 − 105 ≈ 216.67.
            double pretax = (gongziD - qizhengD - deduction) / (1 - rate) + wuxianD + qizhengD;
                text.setText(Math.round(pretax) + "");
                title2.setText("应纳个税");
                // At rate 0 a negative base gives -0.0, which max shows as 0.0.
                text2.setText("￥" + Math.max(0, (pretax - wuxianD - qizhengD) * rate - deduction));
            }
    }
}
