/*
 * Offers seven fixed rate labels plus a custom entry from 0 to 10 and returns the user's choice to
 * the caller through setResult before finishing. In initView it reads the "zidingyiSS" and "text"
 * extras to decide whether a row is marked or the custom input is shown, and it replies under the
 * "zidingyiSS" key. A preset pick comes in as a CheckboxEvent1Bean on the main thread and replies
 * with that row's title and "0". The commit button validates the typed value and replies with a
 * built label and "1". The list, adapter and flag are shared across these handlers.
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

public class LilvShangActivity extends BaseActivity {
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
     * Caller's current label; it is matched against row titles in preset mode and shown in the
     * input in custom mode.
     */
    private  String text ;
    LilvAdapter normalAdapter;
    private List<LilvBean> list =new ArrayList<>();
    /**
     * "0" for a preset row and "1" for a typed rate; it is sent back under the same key it was
     * read from.
     */
    private   String zidingyiSS;

    /**
     * bean.position indexes list, so it must lie between 0 and 6 for the seven rows; the input is
     * reset before the title is returned with "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CheckboxEvent1Bean bean) {


        normalAdapter.notifyDataSetChanged();
        rlEt.setVisibility(View.GONE);
        commit.setVisibility(View.GONE);
        cbZidingyi.setChecked(false);
        zidingyiSS="0";
        et.setText("");
        Intent intent = new Intent();

        intent.putExtra("zidingyiSS", zidingyiSS);
        intent.putExtra("text", list.get(bean.position).title);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        this.setHeaderTitle(getIntent().getStringExtra("title"));
        // A missing "zidingyiSS" extra leaves this null, and the equals call below then throws.
        zidingyiSS=getIntent().getStringExtra("zidingyiSS");
        text=getIntent().getStringExtra("text");
        if(zidingyiSS.equals("0")){
            initlistData();
            // Marks at most one row, the first whose title equals text exactly; for example, text
            // "8折(3.92%)" marks index 2.
            for(int i=0;i<list.size();i++){
                if(list.get(i).title.equals(text)){
                    // Swaps in a new bean flagged "1" instead of changing the existing one.
                    LilvBean lilvBean = new LilvBean();

                    lilvBean.title = list.get(i).title;
                    lilvBean.isChecked = "1";
                    list.set(i, lilvBean);
                    break;
                }

            }

        }else{
            // In custom mode every row stays at "0".
            initlistData();
        }
        if(zidingyiSS.equals("0")){
            rlEt.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            cbZidingyi.setChecked(false);
        }else{
            rlEt.setVisibility(View.VISIBLE);
            // The raw text extra goes into the input as is.
            et.setText(text);
            cbZidingyi.setChecked(true);
            commit.setVisibility(View.VISIBLE);
        }

        ivCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking custom empties the input, clears the first row flagged "1" and
                // refreshes the list; unchecking only hides the input, which leaves no row marked.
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
                    // Input "4.5" yields text "自定义利率(4.5%)" and flag "1".
                    zidingyiSS="1";
                    Intent intent = new Intent();

                    intent.putExtra("zidingyiSS", zidingyiSS);
                    intent.putExtra("text", "自定义利率(" + et.getText().toString() + "%)");
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        // The listener is empty; the checkbox state is set only by the ivCb click, messageEventBus
        // and initView.
        cbZidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Created only once list holds its rows; item clicks are not used here.
        normalAdapter = new LilvAdapter(LilvShangActivity.this, list, new RvListener() {
            @Override
            public void onItemClick(int viewId, int position) {

            }
        });
        ry.setLayoutManager(new LinearLayoutManager(this));
        ry.setAdapter(normalAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lilv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields from the window; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this activity.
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
     * Appends seven rows in ascending rate order, each with isChecked "0"; this index order is
     * what bean.position refers to.
     */
    private void initlistData() {
        LilvBean lilvBean;
        lilvBean = new LilvBean();
        lilvBean.title = "7折(3.43%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
        lilvBean = new LilvBean();
        lilvBean.title = "7.5折(3.68%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
        lilvBean = new LilvBean();
        lilvBean.title = "8折(3.92%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
        lilvBean = new LilvBean();
        lilvBean.title = "9折(4.41%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
        lilvBean = new LilvBean();
        lilvBean.title = "9.5(4.66%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
        lilvBean = new LilvBean();
        lilvBean.title = "基准利率(4.90%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
        lilvBean = new LilvBean();
        lilvBean.title = "1.1倍(5.39%)";
        lilvBean.isChecked = "0";
        list.add(lilvBean);
    }
}
