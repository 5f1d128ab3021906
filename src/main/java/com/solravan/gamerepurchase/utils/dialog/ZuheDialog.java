package com.solravan.gamerepurchase.utils.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.widget.base.BaseDialog;
import com.solravan.gamerepurchase.R;

/**
 * Combined loan calculator for two loans, (money, year, lilv) and (money1, year1, lilv1). Each
 * loan is computed as in JisuanDialog and the results are summed. It reuses the dialog_jisuan
 * layout, so the ids here must match that file.
 */
public class ZuheDialog extends BaseDialog<ZuheDialog> {

    private TextView tv1, tv2,yuegong,huankuan,zhifulixi,shouyue,zhuyue,zhifulixi2,haikuan2;
    private RelativeLayout rl1,rl2;
    private View view1, view2;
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


        double ll1= year*12;
        // This local lilv1 is the first loan's monthly rate and hides the field. The second loan's
        // annual rate is therefore read as this.lilv1.
        double lilv1= lilv/12/100;
        double aa=money*10000;
        double ll2= year1*12;
        double lilv2= this.lilv1/12/100;
        double aa2=money1*10000;

        //月供
        // A loan at rate 0 pays its principal in equal parts; the formula would give 0/0.
        yuegong.setText(""+(Math.round(lilv1 == 0 ? aa/ll1 : money*10000*(lilv1*(Math.pow((1+lilv1),year*12)))/(Math.pow((1+lilv1),year*12)-1))+ Math.round(lilv2 == 0 ? aa2/ll2 : money1*10000*(lilv2*(Math.pow((1+lilv2),year1*12)))/(Math.pow((1+lilv2),year1*12)-1))));
        double b=Math.round(lilv1 == 0 ? aa/ll1 : money*10000*(lilv1*(Math.pow((1+lilv1),year*12)))/(Math.pow((1+lilv1),year*12)-1));
        double b2=Math.round(lilv2 == 0 ? aa2/ll2 : money1*10000*(lilv2*(Math.pow((1+lilv2),year1*12)))/(Math.pow((1+lilv2),year1*12)-1));
        //还款
        huankuan.setText(Math.round(year*b*12+year1*b2*12)+"");
        // Per-loan interest is the rounded payment times the months, minus the principal. The
        // results are doubles, so the text shows ".0".
        double lixi1=Math.round(year*b*12)-(money*10000);
        double lixi2=Math.round(year1*b2*12)-(money1*10000);
//支付利息
        zhifulixi.setText((lixi1+lixi2)+"");

        double shouyue1=Math.round((money*10000)/ll1+((money*10000)*lilv1));
        double shouyue2=Math.round((money1*10000)/ll2+((money1*10000)*lilv2));
        shouyue.setText((shouyue1+shouyue2)+"");
        String a1= ((money*10000)/ll1*lilv1)+"";
        String a2= ((money1*10000)/ll2*lilv2)+"";
        String aa1=a1.substring(0,Math.min(5,a1.length()));
        String bb=a2.substring(0,Math.min(5,a2.length()));
        // Each monthly decrease is cut to five characters before parsing, so the sum adds the cut
        // values, for example 8.333 + 8.333. parseDouble throws if a five-character prefix is not
        // a valid number.
        double aaa=Double.parseDouble(aa1);
        double bbb=Double.parseDouble(bb);
        //每月递减
        zhuyue.setText((aaa+bbb)+"");

        // These locals hide the TextView field zhifulixi, which was already set above.
        double zhifulixi= ( aa/ ll1+(aa*lilv1)+(aa/ll1)*(1+lilv1))/2*ll1-aa;
        double zhifulixiB= ( aa2/ ll2+(aa2*lilv2)+(aa2/ll2)*(1+lilv2))/2*ll2-aa2;
        //支付利息2
        zhifulixi2.setText((Math.round(zhifulixi)+Math.round(zhifulixiB))+"");
        //还款2
        haikuan2.setText((Math.round(aa+zhifulixi)+Math.round(aa2+zhifulixiB))+"");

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

    @Override
    public void setUiBeforShow() {

    }
}
