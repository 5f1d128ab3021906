/*
 * Lets the user pick one of two fixed rate labels or type a custom rate from 0 to 10, then hands
 * the choice back to the launching screen with setResult and closes. initView reads the
 * "zidingyiGG" and "text" extras, fills the list, marks the matching row or restores the custom
 * box, and wires the clicks. A preset pick arrives as a CheckboxEvent1Bean on the main thread and
 * returns that row's title with flag "0". The commit button returns the typed rate wrapped in a
 * label with flag "1". The list, the adapter and the custom flag are shared by all these paths.
 */
package com.solravan.gamerepurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.eventbusbean.CheckboxEvent1Bean;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.LilvAdapter;
import com.solravan.gamerepurchase.rv.bean.LilvBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LilvGongjijinActivity extends BaseActivity {
    @BindView(R.id.cbZidingyi)
    CheckBox cbZidingyi;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rlEt)
    RelativeLayout rlEt;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.ivCb)
    ImageView ivCb;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Label received from the caller; in preset mode it selects the row with an equal title, and
     * in custom mode it prefills the input.
     */
    private  String text ;
    LilvAdapter normalAdapter;
    private List<LilvBean> list =new ArrayList<>();
    /**
     * Mode flag held as a string: "0" means a preset row and "1" means a typed rate; it is also
     * the key written into the result.
     */
    private   String zidingyiGG;

    /**
     * Handles a preset selection: bean.position must index list, or get throws; the custom input
     * is hidden and cleared, and the reply carries that row's title and "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CheckboxEvent1Bean bean) {


        normalAdapter.notifyDataSetChanged();
        rlEt.setVisibility(View.GONE);
        commit.setVisibility(View.GONE);
        cbZidingyi.setChecked(false);
        zidingyiGG="0";
        et.setText("");
        Intent intent = new Intent();

        intent.putExtra("zidingyiGG", zidingyiGG);
        intent.putExtra("text", list.get(bean.position).title);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration happens here, so events posted before initView are not seen. onDestroy
        // unregisters this activity.
        EventBus.getDefault().register(this);
        this.setHeaderTitle(getIntent().getStringExtra("title"));
        zidingyiGG=getIntent().getStringExtra("zidingyiGG");
        text=getIntent().getStringExtra("text");
        // The "zidingyiGG" extra must be present, since equals on a null string throws.
        if(zidingyiGG.equals("0")){
            initlistData();
            // Only the first row whose title equals text exactly is marked; if none matches, no
            // row starts selected.
            for(int i=0;i<list.size();i++){
                if(list.get(i).title.equals(text)){
                    // The row is replaced by a new bean with isChecked "1" instead of being edited
                    // in place.
                    LilvBean lilvBean = new LilvBean();

                    lilvBean.title = list.get(i).title;
                    lilvBean.isChecked = "1";
                    list.set(i, lilvBean);
                    break;
                }

            }

        }else{
            // Custom mode builds the same rows, all left unmarked.
            initlistData();
        }
        if(zidingyiGG.equals("0")){
            rlEt.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            cbZidingyi.setChecked(false);
        }else{
            rlEt.setVisibility(View.VISIBLE);
            // Prefills the input with the raw text extra.
            et.setText(text);
            cbZidingyi.setChecked(true);
            commit.setVisibility(View.VISIBLE);
        }
        ivCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turning custom on clears the input and unmarks the first row flagged "1", so the
                // list and the box are not both selected; turning it off only hides the input and
                // does not restore a row.
                if(!cbZidingyi.isChecked()){
                    rlEt.setVisibility(View.VISIBLE);
                    commit.setVisibility(View.VISIBLE);
                    et.setText("");
                    cbZidingyi.setChecked(true);
                    for (int i = 0; i < list.size(); i++) {
                        if(list.get(i).isChecked.equals("1")){
                            list.get(i).isChecked="0";
                            break;
                        }
                    }
                    normalAdapter.notifyDataSetChanged();
                }else{
                    rlEt.setVisibility(View.GONE);
                    commit.setVisibility(View.GONE);
                    cbZidingyi.setChecked(false);
                }



            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交
                if(et.getText().toString().equals("")){
                    showToast("请输入利率");
                }else if (!isDoubleOrFloat(et.getText().toString())) {
                    showToast("请输入正确利率");
                }else if (Float.parseFloat(et.getText().toString()) >10
                        || Float.parseFloat(et.getText().toString()) < 0) {
                    showToast("输入的利率不大于10%");
                } else {
                    // For input "3.25" the result is text "自定义利率(3.25%)" with flag "1".
                    zidingyiGG="1";
                    Intent intent = new Intent();

                    intent.putExtra("zidingyiGG", zidingyiGG);
                    intent.putExtra("text", "自定义利率(" + et.getText().toString() + "%)");
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        cbZidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Built after the rows exist; row picks come through messageEventBus instead, so this
        // listener does nothing.
        normalAdapter = new LilvAdapter(LilvGongjijinActivity.this, list, new RvListener() {
            @Override
            public void onItemClick(int viewId, int position) {

            }
        });
        ry.setLayoutManager(new LinearLayoutManager(this));
        ry.setAdapter(normalAdapter);
    }

    @Override
    protected int getLayoutId() {
        // The same layout is used by LilvShangActivity.
        return R.layout.activity_lilv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity window, so the layout must already be set
        // by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the parent teardown so no later event reaches this finishing
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 判断是否是正确的数字格式
     */
    public static boolean isDoubleOrFloat(String str) {
        // the same check as the tax calculator's, which also refuses "." and "3..1"
        return GeshuiActivity.isDoubleOrFloat(str);
    }

    /**
     * Appends two rows, both with isChecked "0"; calling it twice would duplicate them.
     */
    private void initlistData() {
        LilvBean lilvBean;
        lilvBean = new LilvBean();
        lilvBean.title = "基准利率(2.75%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
        lilvBean = new LilvBean();
        lilvBean.title = "1.1倍(3.03%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
    }
}
