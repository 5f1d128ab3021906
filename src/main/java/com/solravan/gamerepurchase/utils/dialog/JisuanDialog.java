/*
 * Shows a loan repayment calculator. From an amount in units of ten thousand, a term in years and
 * an annual percentage rate, onCreateView computes equal-installment and equal-principal figures
 * once and writes them into text views. Two tab labels then switch which of two panels and two
 * marker views is visible. Inputs are fixed at construction, so nothing recalculates after the
 * view is built.
 */
package com.solravan.gamerepurchase.utils.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.widget.base.BaseDialog;
import com.solravan.gamerepurchase.R;

public class JisuanDialog extends BaseDialog<JisuanDialog> {

    private TextView tv1, tv2,yuegong,huankuan,zhifulixi,shouyue,zhuyue,zhifulixi2,haikuan2;
    private RelativeLayout rl1,rl2;
    private View view1, view2;
    /**
     * money becomes the principal times 10000, year becomes months times 12, and lilv is divided
     * by 1200 for the monthly rate.
     */
    private double money,year,lilv;
    private Context context;

    public JisuanDialog(Context context,double money,double year,double lilv) {
        super(context);
        this.context=context;
        this.money=money;
        this.year=year;
        this.lilv=lilv;
    }


    @Override
    public View onCreateView() {
        widthScale(0.75f);
        showAnim(new Swing());
        View inflate = View.inflate(context, R.layout.dialog_jisuan, null);
        tv1 = (TextView) inflate.findViewById(R.id.tv1);
        tv2 = (TextView) inflate.findViewById(R.id.tv2);
        view1 = inflate.findViewById(R.id.view1);
        view2 = inflate.findViewById(R.id.view2);
        yuegong= (TextView) inflate.findViewById(R.id.yuegong);
        huankuan= (TextView) inflate.findViewById(R.id.huankuan);
        zhifulixi= (TextView) inflate.findViewById(R.id.zhifulixi);
        shouyue= (TextView) inflate.findViewById(R.id.shouyue);
        zhuyue= (TextView) inflate.findViewById(R.id.zhuyue);
        zhifulixi2= (TextView) inflate.findViewById(R.id.zhifulixi2);
        haikuan2= (TextView) inflate.findViewById(R.id.haikuan2);
        rl1= (RelativeLayout) inflate.findViewById(R.id.rl1);
        rl2= (RelativeLayout) inflate.findViewById(R.id.rl2);

        // Worked example used below: money 1, year 1, lilv 6 gives 12 months, monthly rate 0.005
        // and principal 10000.
        double months= year*12;
        // If lilv is 0, the installment formula becomes 0/0, so at that rate the payment is the
        // principal in equal parts. If year is 0, the divisions by months below divide by zero.
        double monthlyRate= lilv/12/100;
        double principal=money*10000;
        //等额本息
        yuegong.setText(Math.round(monthlyRate == 0 ? principal/months : money*10000*(monthlyRate*(Math.pow((1+monthlyRate),year*12)))/(Math.pow((1+monthlyRate),year*12)-1))+"");
        // The same payment is rounded before the totals use it, so the total is 861×12 = 10332
        // rather than 10327.97.
        double payment=Math.round(monthlyRate == 0 ? principal/months : money*10000*(monthlyRate*(Math.pow((1+monthlyRate),year*12)))/(Math.pow((1+monthlyRate),year*12)-1));
        huankuan.setText(Math.round(year*payment*12)+"");
        // The principal is a double, so this text keeps a decimal: 10332 − 10000.0 shows as 332.0.
        zhifulixi.setText((Math.round(year*payment*12)-(money*10000))+"");

        //等额本金
        shouyue.setText(Math.round((money*10000)/months+((money*10000)*monthlyRate))+"");
        // The monthly drop is principal/months × rate. Its text is cut to at most five characters,
        // not rounded, so 4.166666… shows as 4.166.
        String zhuyueStr=((money*10000)/months*monthlyRate)+"";
        zhuyue.setText(zhuyueStr.substring(0,Math.min(5,zhuyueStr.length())));

        // Interest is the average of the first and last payments times n, minus the principal:
        // (933.33 + 841.67)/2*12 − 10000 = 650.
        double interest= ( principal/ months+(principal*monthlyRate)+(principal/months)*(1+monthlyRate))/2*months-principal;
        zhifulixi2.setText(Math.round(interest)+"");
        // Total repaid under equal principal; in the 6% example 10000 + 325 = 10325.
        haikuan2.setText(Math.round(principal+interest)+"");

        // Each label enlarges its own text to 16sp, shrinks the other to 14sp, and shows only its
        // own panel and marker view.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.GONE);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.VISIBLE);
            }
        });

        return inflate;
    }

    /**
     * Left empty: every value is set in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }
}
