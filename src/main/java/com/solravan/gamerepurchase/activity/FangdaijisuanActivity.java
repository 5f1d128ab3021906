/*
 * Collects loan inputs for one of three loan types chosen from a picker, then opens a result
 * dialog with the parsed numbers. The label text copied into typeS decides both which input
 * sections are visible and which branch the submit handler takes, so the label, typeS and the
 * section visibility must always change together. Term fields are filled from two 1–30 year
 * pickers. Rate fields are filled by two rate screens started for a result; their returned text
 * and flag are stored here and sent back on the next visit. On submit, each amount is checked with
 * isDoubleOrFloat and each rate percent is cut from between "(" and "%" in the rate text before
 * JisuanDialog or ZuheDialog is shown.
 */
package com.solravan.gamerepurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.utils.dialog.JisuanDialog;
import com.solravan.gamerepurchase.utils.dialog.ZuheDialog;

import java.util.ArrayList;
import java.util.List;

public class FangdaijisuanActivity extends BaseActivity {

    /**
     * Fields without the SS suffix belong to the section shown for "公积金贷款" and those with SS to
     * the "商业贷款" section; "组合贷款" shows both and requires both to be filled.
     */
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.gongjijindaikuan)
    EditText gongjijindaikuan;
    @BindView(R.id.daikuannianxian)
    TextView daikuannianxian;
    @BindView(R.id.rlDaikuannianxian)
    RelativeLayout rlDaikuannianxian;
    @BindView(R.id.gongjijinlilv)
    TextView gongjijinlilv;
    @BindView(R.id.rlGongjijinlilv)
    RelativeLayout rlGongjijinlilv;
    @BindView(R.id.llGongjijin)
    LinearLayout llGongjijin;
    @BindView(R.id.gongjijindaikuanSS)
    EditText gongjijindaikuanSS;
    @BindView(R.id.daikuannianxianSS)
    TextView daikuannianxianSS;
    @BindView(R.id.rlDaikuannianxianSS)
    RelativeLayout rlDaikuannianxianSS;
    @BindView(R.id.gongjijinlilvSS)
    TextView gongjijinlilvSS;
    @BindView(R.id.rlGongjijinlilvSS)
    RelativeLayout rlGongjijinlilvSS;
    @BindView(R.id.llShangye)
    LinearLayout llShangye;
    @BindView(R.id.commit)
    TextView commit;

    /**
     * Current loan-type label, one of the three strings in listType. It is compared by exact
     * string equality in initView, in the type picker and in the submit handler. If it matches
     * none of them, the layout's visibility is left unchanged and the submit button does nothing.
     */
    String typeS;
    private OptionsPickerView pvOptionType;
    private List<String> listType;
    /**
     * Picker for the SS term field; pvOptionTimeD serves the other term field. Both lists hold the
     * same 30 entries but are kept separate.
     */
    private OptionsPickerView pvOptionTimeS;
    private List<String> listTimeS;
    private List<String> listTimeD;
    private OptionsPickerView pvOptionTimeD;
    private String gongjijinlilvStr = "基准利率(2.75%)";
    /**
     * Sent to the rate screen under "zidingyiGG" and replaced by that screen's result, so the
     * value returned last time goes back on the next visit; zidingyiSS plays the same role for the
     * other rate.
     */
    private String zidingyiGG = "0";
    private String shanglilvStr = "基准利率(4.90%)";
    private String zidingyiSS = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fangdaijisuan;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("房贷计算");

        // Pickers are built before any click listener below can show them, because the listeners
        // use pvOptionType, pvOptionTimeD and pvOptionTimeS without null checks.
        initTypeDialog();
        initTimeDialogS();
        initTimeDialogD();

        // Reads the label as set by the layout so the visible sections match it at start; the same
        // three-way switch is repeated in the type picker's listener.
        typeS = type.getText().toString();
        if (typeS.equals("公积金贷款")) {
            llGongjijin.setVisibility(View.VISIBLE);
            llShangye.setVisibility(View.GONE);
        } else if (typeS.equals("商业贷款")) {
            llGongjijin.setVisibility(View.GONE);
            llShangye.setVisibility(View.VISIBLE);
        } else if (typeS.equals("组合贷款")) {
            llGongjijin.setVisibility(View.VISIBLE);
            llShangye.setVisibility(View.VISIBLE);
        }

        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptionType.show();
            }
        });

        // The unsuffixed term row opens pvOptionTimeD and the SS row opens pvOptionTimeS; mixing
        // them up would write a term into the wrong section.
        rlDaikuannianxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptionTimeD.show();
            }
        });
        rlDaikuannianxianSS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptionTimeS.show();
            }
        });
        rlGongjijinlilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rate screen receives the current rate text and flag. Request code 1 is how
                // onActivityResult knows to write the result back to gongjijinlilv and zidingyiGG.
                Bundle bundle = new Bundle();
                bundle.putString("title", "公积金利率");
                bundle.putString("zidingyiGG", zidingyiGG);
                bundle.putString("text", gongjijinlilv.getText().toString());
                jumpActivityForResult(LilvGongjijinActivity.class, bundle, 1);
            }
        });
        rlGongjijinlilvSS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the other rate row, but request code 2 routes the result into
                // gongjijinlilvSS and zidingyiSS.
                Bundle bundle = new Bundle();
                bundle.putString("title", "商贷利率");
                bundle.putString("zidingyiSS", zidingyiSS);
                bundle.putString("text", gongjijinlilvSS.getText().toString());
                jumpActivityForResult(LilvShangActivity.class, bundle, 2);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on typeS, so only the visible sections are checked. Empty fields give
                // one toast, an amount failing isDoubleOrFloat gives another, and only then are
                // the values parsed.
                if (typeS.equals("公积金贷款")) {
                    if (!gongjijindaikuan.getText().toString().equals("") && !daikuannianxian.getText().toString().equals("") && !gongjijinlilv.getText().toString().equals("")) {
                        if (!isDoubleOrFloat(gongjijindaikuan.getText().toString())) {
                            showToast("请填写正确金额");
                        } else {
                            // The term text is set by pvOptionTimeD to one of "1" through "30", so
                            // parseDouble gives a whole number of years.
                            double money1 = Double.parseDouble(gongjijindaikuan.getText().toString());
                            double year1 = Double.parseDouble(daikuannianxian.getText().toString());
                            // The rate is the text between "(" and "%". For a text such as
                            // "基准利率(2.75%)", indexOf("(") + 1 points at "2" and the substring ends
                            // just before "%". That gives "2.75" and lilv1 = 2.75, a percent value
                            // rather than a fraction.
                            double lilv1 = Double.parseDouble(gongjijinlilv.getText().toString().substring(gongjijinlilv.getText().toString().indexOf("(") + 1, gongjijinlilv.getText().toString().indexOf("%")));
                            // JisuanDialog takes the amount, the years and the percent rate, in
                            // that order.
                            JisuanDialog jisuanDialog = new JisuanDialog(FangdaijisuanActivity.this, money1, year1, lilv1);
                            jisuanDialog.show();
                        }
                    } else {
                        showToast("请填写信息");
                    }
                } else if (typeS.equals("商业贷款")) {
                    if (!gongjijindaikuanSS.getText().toString().equals("") && !daikuannianxianSS.getText().toString().equals("") && !gongjijinlilvSS.getText().toString().equals("")) {

                        if (!isDoubleOrFloat(gongjijindaikuanSS.getText().toString())) {
                            showToast("请填写正确金额");
                        } else {
                            double money2 = Double.parseDouble(gongjijindaikuanSS.getText().toString());
                            double year2 = Double.parseDouble(daikuannianxianSS.getText().toString());
                            // The rate is sliced the same way as the other rate, so "基准利率(4.90%)"
                            // yields 4.90.
                            double lilv2 = Double.parseDouble(gongjijinlilvSS.getText().toString().substring(gongjijinlilvSS.getText().toString().indexOf("(") + 1, gongjijinlilvSS.getText().toString().indexOf("%")));
                            JisuanDialog jisuanDialog = new JisuanDialog(FangdaijisuanActivity.this, money2, year2, lilv2);
                            jisuanDialog.show();
                        }
                    } else {
                        showToast("请填写信息");
                    }
                } else if (typeS.equals("组合贷款")) {
                    // Combined loans need both sections complete, and either incomplete section
                    // gives the same "请填写信息" toast. Both amounts must also pass isDoubleOrFloat
                    // before anything is parsed.
                    if (!gongjijindaikuanSS.getText().toString().equals("") && !daikuannianxianSS.getText().toString().equals("") && !gongjijinlilvSS.getText().toString().equals("")) {
                        if (!gongjijindaikuan.getText().toString().equals("") && !daikuannianxian.getText().toString().equals("") && !gongjijinlilv.getText().toString().equals("")) {
                            if (!isDoubleOrFloat(gongjijindaikuanSS.getText().toString()) || !isDoubleOrFloat(gongjijindaikuan.getText().toString())) {
                                showToast("请填写正确金额");
                            } else {
                                double money1 = Double.parseDouble(gongjijindaikuan.getText().toString());
                                double year1 = Double.parseDouble(daikuannianxian.getText().toString());
                                double lilv1 = Double.parseDouble(gongjijinlilv.getText().toString().substring(gongjijinlilv.getText().toString().indexOf("(") + 1, gongjijinlilv.getText().toString().indexOf("%")));

                                double money2 = Double.parseDouble(gongjijindaikuanSS.getText().toString());
                                double year2 = Double.parseDouble(daikuannianxianSS.getText().toString());
                                double lilv2 = Double.parseDouble(gongjijinlilvSS.getText().toString().substring(gongjijinlilvSS.getText().toString().indexOf("(") + 1, gongjijinlilvSS.getText().toString().indexOf("%")));
                                // ZuheDialog takes the unsuffixed triple first and then the SS
                                // triple, each as amount, years and percent rate.
                                ZuheDialog zuheDialog = new ZuheDialog(FangdaijisuanActivity.this, money1, year1, lilv1, money2, year2, lilv2);
                                zuheDialog.show();
                            }
                        } else {
                            showToast("请填写信息");
                        }
                    } else {
                        showToast("请填写信息");
                    }

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; every view access in this class
        // depends on this binding having run.
        ButterKnife.bind(this);

    }

    /**
     * Builds the type picker over the three labels. On selection it updates the label, typeS and
     * the section visibility together, keeping the submit branch in step with what the user sees.
     */
    private void initTypeDialog() {
        //条件选择器
        listType = new ArrayList<>();
        listType.add("公积金贷款");
        listType.add("商业贷款");
        listType.add("组合贷款");
        pvOptionType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into listType, the only column given to setPicker. For
                // example, index 2 selects "组合贷款" and shows both sections.
                type.setText(listType.get(options1));
                typeS = listType.get(options1);
                if (typeS.equals("公积金贷款")) {
                    llGongjijin.setVisibility(View.VISIBLE);
                    llShangye.setVisibility(View.GONE);
                } else if (typeS.equals("商业贷款")) {
                    llGongjijin.setVisibility(View.GONE);
                    llShangye.setVisibility(View.VISIBLE);
                } else if (typeS.equals("组合贷款")) {
                    llGongjijin.setVisibility(View.VISIBLE);
                    llShangye.setVisibility(View.VISIBLE);
                }
            }
        }).build();

        pvOptionType.setPicker(listType);
    }

    /**
     * Fills listTimeD with "1" to "30" (i runs from 1 while i < 31), and the selected index maps
     * back to that entry. For example, index 9 writes "10" into daikuannianxian.
     */
    private void initTimeDialogD() {
        //条件选择器
        listTimeD = new ArrayList<>();
        for (int i = 1; i < 31; i++) {
            listTimeD.add(i + "");
        }
        pvOptionTimeD = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                daikuannianxian.setText(listTimeD.get(options1));
            }
        }).build();

        pvOptionTimeD.setPicker(listTimeD);
    }

    /**
     * Builds the same 1–30 list for the SS term field, writing the choice into daikuannianxianSS.
     */
    private void initTimeDialogS() {
        //条件选择器
        listTimeS = new ArrayList<>();
        for (int i = 1; i < 31; i++) {
            listTimeS.add(i + "");
        }
        pvOptionTimeS = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                daikuannianxianSS.setText(listTimeS.get(options1));
            }
        }).build();
        pvOptionTimeS.setPicker(listTimeS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates anything, so a cancelled rate screen leaves both the text and the
        // flag as they were. The returned text must keep the "(…%)" form, since the submit handler
        // slices the rate out of it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            gongjijinlilv.setText(data.getStringExtra("text"));
            zidingyiGG = data.getStringExtra("zidingyiGG");
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            gongjijinlilvSS.setText(data.getStringExtra("text"));
            zidingyiSS = data.getStringExtra("zidingyiSS");
        }

    }

    /**
     * Accepts an optional leading + or - followed only by digits and dots. For example, "250000"
     * and "12.5" pass while "1e5" and "1,000" fail; callers check for empty text before calling.
     */
    public static boolean isDoubleOrFloat(String str) {
        // the same check as the tax calculator's, which also refuses "." and "1.2.3"
        return GeshuiActivity.isDoubleOrFloat(str);
    }
}
