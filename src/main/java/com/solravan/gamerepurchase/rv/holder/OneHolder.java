/*
 * Binds a OneBean to a card with an icon, a name, an optional tip, three more text fields and a
 * style badge image. The icon loads through Glide from the bean's icon value. The tip hides when
 * it is empty. The badge is chosen from three bundled drawables by the styletype code.
 */
package com.solravan.gamerepurchase.rv.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.rv.RvHolder;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.bean.OneBean;

public class OneHolder extends RvHolder<OneBean> {

    private Context context;
    private ImageView icon, styletype;
    private TextView name, tip, rili, edu, desc;

    /**
     * All seven child views are looked up once here, so bindHolder only writes values into them.
     */
    public OneHolder(View itemView, int id, RvListener rvListener, Context context) {
        super(itemView, id, rvListener);
        this.context = context;

        icon = (ImageView) itemView.findViewById(R.id.icon);
        name = (TextView) itemView.findViewById(R.id.name);
        tip = (TextView) itemView.findViewById(R.id.tip);
        rili = (TextView) itemView.findViewById(R.id.rili);
        edu = (TextView) itemView.findViewById(R.id.edu);
        desc = (TextView) itemView.findViewById(R.id.desc);
        styletype = (ImageView) itemView.findViewById(R.id.styletype);
    }

    @Override
    public void bindHolder(OneBean oneBean, int position) {
        // Glide replaces whatever the recycled ImageView showed with a new request for this bean's
        // icon.
        Glide.with(context).load(oneBean.icon).into(icon);
        name.setText(oneBean.name);
        // A null, an empty string and the literal text "null" hide the tip; any other tip shows,
        // also on a recycled view that hid it.
        if (oneBean.tip != null && !oneBean.tip.equals("null") && !oneBean.tip.equals("")) {
        tip.setText(oneBean.tip);
        tip.setVisibility(View.VISIBLE);
        }else {
            tip.setVisibility(View.GONE);
        }
        // rili, edu and desc are copied as is with no empty check, so unlike the tip they stay
        // visible even when blank.
        rili.setText(oneBean.rili);
        edu.setText(oneBean.edu);
        desc.setText(oneBean.desc);
        // Styletype values other than "1", "2" and "3" show no badge.
        if (oneBean.styletype.equals("1")) {
            styletype.setImageResource(R.drawable.tj);
        } else if (oneBean.styletype.equals("2")) {
            styletype.setImageResource(R.drawable.hb);
        } else if (oneBean.styletype.equals("3")) {
            styletype.setImageResource(R.drawable.xp);
        } else {
            // Clearing the drawable stops a recycled view from showing the previous row's badge. A
            // null styletype throws before this point because equals is called on it.
            styletype.setImageDrawable(null);
        }
    }
}
