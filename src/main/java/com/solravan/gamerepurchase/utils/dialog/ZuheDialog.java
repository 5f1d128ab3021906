/*
 * Calculates repayments for a loan split into two parts. Each part has an amount in ten thousands,
 * a term in years and an annual percentage rate. onCreateView runs the single-loan formulas on
 * each part separately and shows only the sums in the same dialog_jisuan layout, so both dialogs
 * share view ids. The first three constructor values feed part one and the rest feed part two;
 * nothing is recomputed after the view is built.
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

public class ZuheDialog extends BaseDialog<ZuheDialog> {

    private TextView tv1, tv2,yuegong,huankuan,zhifulixi,shouyue,zhuyue,zhifulixi2,haikuan2;
    private RelativeLayout rl1,rl2;
    private View view1, view2;
    /**
     * money, year, lilv describe part one and money1, year1, lilv1 part two; they never mix within
     * one formula.
     */
    private double money,year,lilv,money1,year1,lilv1;
    private Context context;

    public ZuheDialog(Context context,double money,double year,double lilv,double money1,double year1,double lilv1) {
        super(context);
        this.context=context;
        this.money=money;
        this.year=year;
        this.lilv=lilv;
        this.money1=money1;
        this.year1=year1;
        this.lilv1=lilv1;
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


        // Example used below: both parts at 1 (10000), 1 year and 6% give 12 months, rate 0.005
        // and principal 10000 each.
        double months1= year*12;
        double monthlyRate1= lilv/12/100;
        double principal1=money*10000;
        double months2= year1*12;
        double monthlyRate2= this.lilv1/12/100;
        double principal2=money1*10000;

        //月供
        // A loan at rate 0 pays its principal in equal parts; the formula would give 0/0.
        yuegong.setText(""+(Math.round(monthlyRate1 == 0 ? principal1/months1 : money*10000*(monthlyRate1*(Math.pow((1+monthlyRate1),year*12)))/(Math.pow((1+monthlyRate1),year*12)-1))+ Math.round(monthlyRate2 == 0 ? principal2/months2 : money1*10000*(monthlyRate2*(Math.pow((1+monthlyRate2),year1*12)))/(Math.pow((1+monthlyRate2),year1*12)-1))));
        // The monthly-payment text above adds the two rounded longs inside parentheses before
        // joining the empty string, so 861 + 861 shows as 1722, not 861861. Each payment is
        // recomputed and rounded here for the totals, giving a combined repayment of 10332 + 10332
        // = 20664.
        double payment1=Math.round(monthlyRate1 == 0 ? principal1/months1 : money*10000*(monthlyRate1*(Math.pow((1+monthlyRate1),year*12)))/(Math.pow((1+monthlyRate1),year*12)-1));
        double payment2=Math.round(monthlyRate2 == 0 ? principal2/months2 : money1*10000*(monthlyRate2*(Math.pow((1+monthlyRate2),year1*12)))/(Math.pow((1+monthlyRate2),year1*12)-1));
        //还款
        huankuan.setText(Math.round(year*payment1*12+year1*payment2*12)+"");
        // Interest per part is its rounded total minus its principal, 332 each in the example. The
        // sum is a double, so the interest text shows 664.0.
        double lixi1=Math.round(year*payment1*12)-(money*10000);
        double lixi2=Math.round(year1*payment2*12)-(money1*10000);
//支付利息
        zhifulixi.setText((lixi1+lixi2)+"");

        // Each part's first equal-principal month is rounded before adding, so the text is a
        // double such as 883.0 + 883.0 = 1766.0.
        double shouyue1=Math.round((money*10000)/months1+((money*10000)*monthlyRate1));
        double shouyue2=Math.round((money1*10000)/months2+((money1*10000)*monthlyRate2));
        shouyue.setText((shouyue1+shouyue2)+"");
        String decreaseText1= ((money*10000)/months1*monthlyRate1)+"";
        String decreaseText2= ((money1*10000)/months2*monthlyRate2)+"";
        // Each monthly drop is cut to five characters and parsed back, so the sum adds the
        // truncated 4.166 and 4.166, not the full values.
        String decreaseCut1=decreaseText1.substring(0,Math.min(5,decreaseText1.length()));
        String decreaseCut2=decreaseText2.substring(0,Math.min(5,decreaseText2.length()));
        double decrease1=Double.parseDouble(decreaseCut1);
        double decrease2=Double.parseDouble(decreaseCut2);
        //每月递减
        zhuyue.setText((decrease1+decrease2)+"");

        // Average-of-first-and-last interest per part, 325 each in the example. Both are rounded
        // separately before summing, so the texts below show 650 and 20650.
        double interest1= ( principal1/ months1+(principal1*monthlyRate1)+(principal1/months1)*(1+monthlyRate1))/2*months1-principal1;
        double interest2= ( principal2/ months2+(principal2*monthlyRate2)+(principal2/months2)*(1+monthlyRate2))/2*months2-principal2;
        //支付利息2
        zhifulixi2.setText((Math.round(interest1)+Math.round(interest2))+"");
        //还款2
        haikuan2.setText((Math.round(principal1+interest1)+Math.round(principal2+interest2))+"");

        // Switching labels changes only text size and visibility; the computed texts stay as set.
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
