/*
 * Edits a setting stored through ShareDataUtils: a switch key "kaiguan" that holds "kai" when on
 * and an empty string when off, plus a time, a repeat choice and a note. initView reads the stored
 * values into the views and builds two pickers, one for hour and minute and one for the repeat
 * choice, and each writes straight into its text view. Nothing is saved while editing. onStop
 * copies the three texts to storage when the switch is on, or empties them when it is off.
 */
package com.solravan.gamerepurchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.utils.ShareDataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：记账设置
 */
public class JizhangshezhiActivity extends BaseActivity {

    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.rlDatetext)
    TextView rlDatetext;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.rlZhouqitext)
    TextView rlZhouqitext;
    @BindView(R.id.rlZhouqi)
    RelativeLayout rlZhouqi;
    @BindView(R.id.rlBeizhutext)
    EditText rlBeizhutext;
    @BindView(R.id.rlBeizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.lllayout)
    LinearLayout lllayout;
    /**
     * Both pickers are built once in initView and reused on every tap, and the click listeners
     * that call show() rely on timeDialog and initChooseDialog having run first.
     */
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvOption;
    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jizhangshezhi;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving happens on every stop, so leaving the screen or sending it to the background both
        // commit whatever the views show at that moment.
        if (ShareDataUtils.getString(this, "kaiguan", "").equals("kai")) {
            ShareDataUtils.setString(this, "kaiguanDate", rlDatetext.getText().toString());
            ShareDataUtils.setString(this, "kaiguanZhouqi", rlZhouqitext.getText().toString());
            ShareDataUtils.setString(this, "kaiguanBeizhu", rlBeizhutext.getText().toString());
        } else {
            // With the switch off the stored time, repeat choice and note are wiped, so the next
            // initView falls back to "12:00", "每天" and an empty note.
            ShareDataUtils.setString(this, "kaiguanDate", "");
            ShareDataUtils.setString(this, "kaiguanZhouqi", "");
            ShareDataUtils.setString(this, "kaiguanBeizhu", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("记账设置");
        // The stored switch value alone decides the initial state. The saved fields are read only
        // when it is "kai", because the switch-off path of onStop leaves them empty anyway.
        if (ShareDataUtils.getString(this, "kaiguan", "").equals("kai")) {
            ivSwitch.setBackgroundResource(R.drawable.icon_my_switchkai);
            lllayout.setVisibility(View.VISIBLE);
            rlDatetext.setText(ShareDataUtils.getString(this, "kaiguanDate", "12:00"));
            rlZhouqitext.setText(ShareDataUtils.getString(this, "kaiguanZhouqi", "每天"));
            rlBeizhutext.setText(ShareDataUtils.getString(this, "kaiguanBeizhu", ""));
        } else {
            ivSwitch.setBackgroundResource(R.drawable.icon_my_swichguan);
            lllayout.setVisibility(View.GONE);
        }
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips the stored flag at once, but the detail fields are written only in
                // onStop.
                if (ShareDataUtils.getString(JizhangshezhiActivity.this, "kaiguan", "").equals("kai")) {
                    ShareDataUtils.setString(JizhangshezhiActivity.this, "kaiguan", "");
                    ivSwitch.setBackgroundResource(R.drawable.icon_my_swichguan);
                    lllayout.setVisibility(View.GONE);
                } else {
                    ShareDataUtils.setString(JizhangshezhiActivity.this, "kaiguan", "kai");
                    ivSwitch.setBackgroundResource(R.drawable.icon_my_switchkai);
                    lllayout.setVisibility(View.VISIBLE);
                }

            }
        });
        rlDatetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTime.show();
            }
        });
        timeDialog();
        initChooseDialog();
        rlZhouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOption.show();
            }
        });
    }

    private void timeDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, Calendar.FEBRUARY, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, Calendar.MARCH, 28);
        // pickerview hands the chosen Date to this callback, which shows only its hour and minute.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                rlDatetext.setText(getJiekouTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker deliver the current wheel values to
                                // onTimeSelect before the dialog closes. The cancel button closes
                                // without calling it, leaving the text unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3BAF93)
                .build();
    }

    /**
     * The formatter uses the device's default locale and time zone, so 9:05 in the evening becomes
     * "21:05".
     */
    private String getJiekouTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    private void initChooseDialog() {
        // There are eight fixed choices, and the picker's first-column index maps straight into
        // this list: index 0 gives "每天" and index 7 gives "周日".
        list = new ArrayList<>();
        list.add("每天");
        list.add("周一");
        list.add("周二");
        list.add("周三");
        list.add("周四");
        list.add("周五");
        list.add("周六");
        list.add("周日");
        pvOption = new OptionsPickerBuilder(JizhangshezhiActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The picker has only the first column, so options2 and options3 carry nothing
                // used here.
                rlZhouqitext.setText(list.get(options1));
            }
        }).build();
        pvOption.setPicker(list);
    }

}
