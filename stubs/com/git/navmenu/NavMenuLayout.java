// Replacement for the NavMenuLayout bottom-menu library, written for this project's callers: one
// item per text (icon over text); a tap selects an item or, on the selected one, reselects it.
package com.git.navmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NavMenuLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public interface OnItemReSelectedListener {
        void onItemReSelected(int position);
    }

    private int[] iconRes, iconResSelected;
    private String[] textRes;
    private int iconWidth = ViewGroup.LayoutParams.WRAP_CONTENT, iconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int textColor = 0xFF999999, textColorSelected = 0xFF333333;
    private int selected;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemReSelectedListener onItemReSelectedListener;

    public NavMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public NavMenuLayout setIconRes(int[] iconRes) {
        this.iconRes = iconRes;
        return refresh();
    }

    public NavMenuLayout setIconResSelected(int[] iconResSelected) {
        this.iconResSelected = iconResSelected;
        return refresh();
    }

    public NavMenuLayout setTextRes(String[] textRes) {
        this.textRes = textRes;
        return refresh();
    }

    public NavMenuLayout setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
        return refresh();
    }

    public NavMenuLayout setTextColor(int color) {
        textColor = color;
        return refresh();
    }

    public NavMenuLayout setTextColorSelected(int color) {
        textColorSelected = color;
        return refresh();
    }

    public NavMenuLayout setSelected(int position) {
        selected = position;
        return refresh();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        onItemSelectedListener = l;
    }

    public void setOnItemReSelectedListener(OnItemReSelectedListener l) {
        onItemReSelectedListener = l;
    }

    private NavMenuLayout refresh() {
        if (textRes == null) {
            return this;
        }
        if (getChildCount() != textRes.length) {
            removeAllViews();
            for (int i = 0; i < textRes.length; i++) {
                addView(newItem(i), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        for (int i = 0; i < textRes.length; i++) {
            LinearLayout item = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) item.getChildAt(0);
            TextView text = (TextView) item.getChildAt(1);
            int[] icons = i == selected && iconResSelected != null ? iconResSelected : iconRes;
            if (icons != null && i < icons.length) {
                icon.setImageResource(icons[i]);
            }
            icon.setLayoutParams(new LayoutParams(iconWidth, iconHeight));
            text.setText(textRes[i]);
            text.setTextColor(i == selected ? textColorSelected : textColor);
            item.setSelected(i == selected);
        }
        return this;
    }

    private View newItem(final int position) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.addView(new ImageView(getContext()));
        TextView text = new TextView(getContext());
        text.setTextSize(12);
        text.setGravity(Gravity.CENTER);
        item.addView(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == selected) {
                    if (onItemReSelectedListener != null) {
                        onItemReSelectedListener.onItemReSelected(position);
                    }
                } else {
                    setSelected(position);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(position);
                    }
                }
            }
        });
        return item;
    }
}
