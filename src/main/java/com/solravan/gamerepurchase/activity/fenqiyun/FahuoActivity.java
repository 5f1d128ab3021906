/*
 * Collects a freight shipment order and posts it to the server: the sender's name and phone,
 * origin, destination, send date, vehicle type and length, and cargo details. On start, a worker
 * thread parses a bundled province/city/district JSON asset into three index-aligned lists. It
 * then messages the Handler, which builds the origin and destination pickers on the UI thread. A
 * date picker and a bottom dialog with two grids fill the date and vehicle fields. Submit checks
 * the required fields in order, signs the request with a timestamp hash, and on a "200" reply
 * opens the success screen and closes this one.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.bean.JsonBean;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.CartypeAdapter;
import com.solravan.gamerepurchase.rv.bean.CartypeBean;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.utils.dialog.CustomBaseDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FahuoActivity extends BaseActivity {

    @BindView(R.id.rlCartype)
    RelativeLayout rlCartype;
    @BindView(R.id.cartype)
    TextView cartype;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.huowutype)
    EditText huowutype;
    @BindView(R.id.huowutiji)
    EditText huowutiji;
    @BindView(R.id.huowuzhongliang)
    EditText huowuzhongliang;
    @BindView(R.id.huowubeizhu)
    EditText huowubeizhu;
    @BindView(R.id.fahuocommit)
    TextView fahuocommit;

    /**
     * Origin and destination pickers; both stay null until MSG_LOAD_SUCCESS arrives, and only then
     * do the text views get click listeners that show them.
     */
    private OptionsPickerView pvOptioncity, pvOptioncity1;
    /**
     * Set from the picker selections, but the request sends the displayed text of shifadi and
     * mudidi, not these fields.
     */
    private String province, city, qu, province1, city1, qu1;

    /**
     * Vehicle type and vehicle length options for the dialog grids; each list keeps exactly one
     * entry with isSelect "1", starting with its first entry.
     */
    private List<CartypeBean> list1 = new ArrayList<>();
    private List<CartypeBean> list2 = new ArrayList<>();
    CartypeAdapter carTypeAdapter = null, carLengthAdapter = null;
    /**
     * Current choices from each grid, defaulting to the label of the entry that starts selected,
     * so committing the dialog untouched gives "不限、不限".
     */
    private String type1 = "不限", type2 = "不限";

    @BindView(R.id.rlShifadi)
    RelativeLayout rlShifadi;
    @BindView(R.id.shifadi)
    TextView shifadi;
    @BindView(R.id.rlMudidi)
    RelativeLayout rlMudidi;
    @BindView(R.id.mudidi)
    TextView mudidi;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.time)
    TextView time;
    CustomBaseDialog carDialog;

    //省，市，区列表数据
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second level: options2Items.get(i) lists the city names of province options1Items.get(i), in
     * the same order.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third level: options3Items.get(i).get(c) lists the districts of city c in province i; the
     * pickers rely on these indexes lining up.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Worker thread for asset parsing; kept so that a repeated MSG_LOAD_DATA cannot start a second
     * parse that would append duplicate cities and districts to the lists.
     */
    private Thread thread;


    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Created on the thread that constructs the activity, so its messages run on the UI thread;
     * that is where the pickers are built and the listeners attached after the worker finishes.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                try {
                                    initJsonData();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();
                    }
                    break;

                // Runs after initJsonData has filled all three lists, so the pickers get complete
                // data.
                case MSG_LOAD_SUCCESS:


                    pvOptioncity = new OptionsPickerBuilder(FahuoActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            province = options1Items.get(options1).getPickerViewText();
                            // The three indexes come from the same picker, so options2Items and
                            // options3Items are walked with the province index first, then the
                            // city index.
                            city = options2Items.get(options1).get(options2);
                            qu = options3Items.get(options1).get(options2).get(options3);
                            // The text joins province, city and district with two spaces each. A
                            // city stored with only "" as its district gives "Province  City  "
                            // with trailing spaces.
                            shifadi.setText(options1Items.get(options1).getPickerViewText() + "  " +
                                    options2Items.get(options1).get(options2) + "  " +
                                    options3Items.get(options1).get(options2).get(options3));

                        }
                    })
                            .build();

                    //给高级选择器设置数据
                    pvOptioncity.setPicker(options1Items, options2Items, options3Items);
                    // The listener is attached only now, so tapping shifadi before parsing ends
                    // does nothing.
                    shifadi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            pvOptioncity.show();
                        }
                    });

                    pvOptioncity1 = new OptionsPickerBuilder(FahuoActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            province1 = options1Items.get(options1).getPickerViewText();
                            city1 = options2Items.get(options1).get(options2);
                            qu1 = options3Items.get(options1).get(options2).get(options3);
                            mudidi.setText(options1Items.get(options1).getPickerViewText() + "  " +
                                    options2Items.get(options1).get(options2) + "  " +
                                    options3Items.get(options1).get(options2).get(options3));

                        }
                    })
                            .build();
                    //给高级选择器设置数据
                    pvOptioncity1.setPicker(options1Items, options2Items, options3Items);
                    mudidi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            pvOptioncity1.show();
                        }
                    });
                    break;

                // Sent by parseData on a parse error; nothing is done here, and initJsonData still
                // sends MSG_LOAD_SUCCESS afterwards with whatever provinces were parsed.
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fqy_fahuo;
    }

    /**
     * Fills the vehicle type grid: thirteen entries, the first preselected to match type1's
     * default.
     */
    private void initDataList() {

        CartypeBean cartypeBean = new CartypeBean();
        cartypeBean.isSelect = "1";
        cartypeBean.type = "不限";
        list1.add(cartypeBean);

        CartypeBean cartypeBean1 = new CartypeBean();
        cartypeBean1.isSelect = "0";
        cartypeBean1.type = "平板";
        list1.add(cartypeBean1);

        CartypeBean cartypeBean2 = new CartypeBean();
        cartypeBean2.isSelect = "0";
        cartypeBean2.type = "高栏";
        list1.add(cartypeBean2);

        CartypeBean cartypeBean3 = new CartypeBean();
        cartypeBean3.isSelect = "0";
        cartypeBean3.type = "厢式";
        list1.add(cartypeBean3);

        CartypeBean cartypeBean4 = new CartypeBean();
        cartypeBean4.isSelect = "0";
        cartypeBean4.type = "危险品";
        list1.add(cartypeBean4);

        CartypeBean cartypeBean5 = new CartypeBean();
        cartypeBean5.isSelect = "0";
        cartypeBean5.type = "自卸";
        list1.add(cartypeBean5);

        CartypeBean cartypeBean6 = new CartypeBean();
        cartypeBean6.isSelect = "0";
        cartypeBean6.type = "冷藏";
        list1.add(cartypeBean6);


        CartypeBean cartypeBean7 = new CartypeBean();
        cartypeBean7.isSelect = "0";
        cartypeBean7.type = "保温";
        list1.add(cartypeBean7);

        CartypeBean cartypeBean8 = new CartypeBean();
        cartypeBean8.isSelect = "0";
        cartypeBean8.type = "高低板";
        list1.add(cartypeBean8);

        CartypeBean cartypeBean9 = new CartypeBean();
        cartypeBean9.isSelect = "0";
        cartypeBean9.type = "面包车";
        list1.add(cartypeBean9);

        CartypeBean cartypeBean10 = new CartypeBean();
        cartypeBean10.isSelect = "0";
        cartypeBean10.type = "棉被车";
        list1.add(cartypeBean10);

        CartypeBean cartypeBean11 = new CartypeBean();
        cartypeBean11.isSelect = "0";
        cartypeBean11.type = "爬梯车";
        list1.add(cartypeBean11);

        CartypeBean cartypeBean12 = new CartypeBean();
        cartypeBean12.isSelect = "0";
        cartypeBean12.type = "飞翼车";
        list1.add(cartypeBean12);

    }

    /**
     * Fills the vehicle length grid: nineteen entries, the first preselected to match type2's
     * default.
     */
    private void initDataList2() {

        CartypeBean cartypeBean = new CartypeBean();
        cartypeBean.isSelect = "1";
        cartypeBean.type = "不限";
        list2.add(cartypeBean);

        CartypeBean cartypeBean1 = new CartypeBean();
        cartypeBean1.isSelect = "0";
        cartypeBean1.type = "1.8m";
        list2.add(cartypeBean1);

        CartypeBean cartypeBean2 = new CartypeBean();
        cartypeBean2.isSelect = "0";
        cartypeBean2.type = "2.7m";
        list2.add(cartypeBean2);

        CartypeBean cartypeBean3 = new CartypeBean();
        cartypeBean3.isSelect = "0";
        cartypeBean3.type = "3.8m";
        list2.add(cartypeBean3);

        CartypeBean cartypeBean4 = new CartypeBean();
        cartypeBean4.isSelect = "0";
        cartypeBean4.type = "4.2m";
        list2.add(cartypeBean4);

        CartypeBean cartypeBean5 = new CartypeBean();
        cartypeBean5.isSelect = "0";
        cartypeBean5.type = "5m";
        list2.add(cartypeBean5);

        CartypeBean cartypeBean6 = new CartypeBean();
        cartypeBean6.isSelect = "0";
        cartypeBean6.type = "6.2m";
        list2.add(cartypeBean6);


        CartypeBean cartypeBean7 = new CartypeBean();
        cartypeBean7.isSelect = "0";
        cartypeBean7.type = "6.8m";
        list2.add(cartypeBean7);

        CartypeBean cartypeBean8 = new CartypeBean();
        cartypeBean8.isSelect = "0";
        cartypeBean8.type = "7.7m";
        list2.add(cartypeBean8);

        CartypeBean cartypeBean9 = new CartypeBean();
        cartypeBean9.isSelect = "0";
        cartypeBean9.type = "8.2m";
        list2.add(cartypeBean9);

        CartypeBean cartypeBean10 = new CartypeBean();
        cartypeBean10.isSelect = "0";
        cartypeBean10.type = "8.7m";
        list2.add(cartypeBean10);

        CartypeBean cartypeBean11 = new CartypeBean();
        cartypeBean11.isSelect = "0";
        cartypeBean11.type = "9.6m";
        list2.add(cartypeBean11);

        CartypeBean cartypeBean12 = new CartypeBean();
        cartypeBean12.isSelect = "0";
        cartypeBean12.type = "11.7m";
        list2.add(cartypeBean12);

        CartypeBean cartypeBean13 = new CartypeBean();
        cartypeBean13.isSelect = "0";
        cartypeBean13.type = "12.5m";
        list2.add(cartypeBean13);

        CartypeBean cartypeBean14 = new CartypeBean();
        cartypeBean14.isSelect = "0";
        cartypeBean14.type = "13m";
        list2.add(cartypeBean14);

        CartypeBean cartypeBean15 = new CartypeBean();
        cartypeBean15.isSelect = "0";
        cartypeBean15.type = "15m";
        list2.add(cartypeBean15);

        CartypeBean cartypeBean16 = new CartypeBean();
        cartypeBean16.isSelect = "0";
        cartypeBean16.type = "16m";
        list2.add(cartypeBean16);


        CartypeBean cartypeBean17 = new CartypeBean();
        cartypeBean17.isSelect = "0";
        cartypeBean17.type = "17.5m";
        list2.add(cartypeBean17);


        CartypeBean cartypeBean18 = new CartypeBean();
        cartypeBean18.isSelect = "0";
        cartypeBean18.type = "其他";
        list2.add(cartypeBean18);
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("发货");

        // Starts the region parse before the rest of setup; the handler runs it off the UI thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        initDataList();
        initDataList2();
        // Opens the agreement page in the in-app web view, passing the page address and title as
        // extras.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FahuoActivity.this, NewwebviewAcitivity.class);
                intent.putExtra("url", "http://shop.example/yingsi.html");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }
        });
        // Fills the time field with the chosen date, formatted as yyyy-MM-dd.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time.setText(getDateStr(date, "yyyy-MM-dd"));
            }
        })

                .build();

        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        rlCartype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCarDialog();
            }
        });

        fahuocommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Required fields are checked in order, and only the first empty one is reported.
                // The dialog's commit button is the only code here that writes cartype, and the
                // checkbox must be ticked.
                if (name.getText().toString().equals("")) {
                    showToast("请填写姓名");
                } else if (phone.getText().toString().equals("")) {
                    showToast("请填写电话");
                } else if (shifadi.getText().toString().equals("")) {
                    showToast("请选择始发地");
                } else if (mudidi.getText().toString().equals("")) {
                    showToast("请选择目的地");
                } else if (time.getText().toString().equals("")) {
                    showToast("请选择发货时间");
                } else if (cartype.getText().toString().equals("")) {
                    showToast("请选择车型车长");
                } else if (!cb.isChecked()) {
                    showToast("请勾选");
                } else {
                    if (huowutype.getText().toString().equals("")) {
                    } else if (huowutiji.getText().toString().equals("")) {
                    } else if (huowuzhongliang.getText().toString().equals("")) {
                    } else if (huowubeizhu.getText().toString().equals("")) {
                    }
                    // Milliseconds since the epoch, sent as timestemp and also hashed into sign,
                    // so both values come from the same instant.
                    String timestamp = String.valueOf(System.currentTimeMillis());

                    OkGo.<String>post(Urls.ADDYUNDAN)//
                            .params("userid", ShareDataUtils.getString(FahuoActivity.this, "fqyuid", ""))
                            .params("name", name.getText().toString())
                            .params("timestemp", timestamp)
                            .params("sign", BaseUtils.getMD5(timestamp + "SIGN_SECRET_PLACEHOLDER"))
                            .params("phone", phone.getText().toString())
                            .params("addrfrom", shifadi.getText().toString())//省市区
                            .params("addrto", mudidi.getText().toString())
                            .params("sendtime", time.getText().toString())
                            .params("chechang", cartype.getText().toString())
                            .params("huowu", huowutype.getText().toString())
                            .params("huowutiji", huowutiji.getText().toString())
                            .params("huowuzhongliang", huowuzhongliang.getText().toString())
                            .params("comments", huowubeizhu.getText().toString())
                            .tag(this)//
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String json = response.body();
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(json);
                                        // getString returns the value as text, so a numeric 200 in
                                        // the reply also matches. On a reply that cannot be
                                        // parsed, or that has no code or msg, the exception is
                                        // only printed and the screen stays as it is.
                                        if (jsonObject.getString("code").equals("200")) {

                                            jumpActivity(FahuosuccessActivity.class);
                                            finish();
                                        } else {
                                            showToast(jsonObject.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; any code that touches those views
        // needs this to have run first.
        ButterKnife.bind(this);
    }

    /**
     * Runs on the worker thread. It replaces options1Items and appends to the other two lists,
     * then posts MSG_LOAD_SUCCESS so the UI thread builds the pickers.
     */
    private void initJsonData() throws IOException {//解析数据

        // On a read error, getJson returns whatever it read so far, possibly an empty string.
        // parseData then fails on it and yields an empty or partial province list.
        String JsonData = new GetJsonDataUtil().getJson(this, "shengshiqu.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）


            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                // A city with a null or empty district list still gets one "" entry, so the third
                // picker column is never empty for it and the get(options3) call in the listener
                // has an index to read.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                // Added once per city, in city order, which keeps options3Items.get(i).get(c)
                // aligned with options2Items.get(i).get(c).
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }
        // Sent even when parseData reported a failure, so the pickers are still built, possibly
        // with no provinces.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the top-level JSON array to a JsonBean with Gson. Any exception,
     * including a non-object element or unparseable text, stops the loop. The provinces parsed
     * before it are returned, and MSG_LOAD_FAILED is posted.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Reads a text file from the app's assets and returns its contents.
     */
    public class GetJsonDataUtil {

        public String getJson(Context context, String fileName) {

            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open(fileName)))) {
                String line;
                // Lines are appended without their line breaks. That is harmless for JSON, but it
                // joins the lines of any other text.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringBuilder.toString();
        }
    }

    public String getDateStr(Date date, String format) {
        // A null or empty format falls back to yyyy-MM-dd; formatting uses the device's default
        // locale.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Builds a new full-width bottom dialog on each call. list1, list2, type1 and type2 live in
     * the activity, so earlier selections show again when it reopens.
     */
    private void showCarDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_car, null);
        TextView tvCommit = contentView.findViewById(R.id.tvCommit);


        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the two choices with "、"; picking 平板 and 4.2m gives "平板、4.2m". Closing the
                // dialog any other way leaves cartype unchanged.
                cartype.setText(type1 + "、" + type2);

                bottomDialog.dismiss();
            }
        });

        RecyclerView ry1 = contentView.findViewById(R.id.ry1);
        carTypeAdapter = new CartypeAdapter(this, list1, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
                // Clears the first selected entry and stops, which works because only one entry is
                // ever selected. It then marks the tapped position. Tapping the already selected
                // entry clears it and sets it again.
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).isSelect.equals("1")) {
                        list1.get(i).isSelect = "0";
                        break;
                    }
                }
                list1.get(position).isSelect = "1";
                type1 = list1.get(position).type;
                carTypeAdapter.notifyDataSetChanged();

            }
        });
        // Four columns, so the thirteen vehicle types take four rows.
        ry1.setLayoutManager(new GridLayoutManager(this, 4));
        ry1.setAdapter(carTypeAdapter);


        RecyclerView ry2 = contentView.findViewById(R.id.ry2);
        // Same single-selection logic as the type grid, applied to list2 and type2.
        carLengthAdapter = new CartypeAdapter(this, list2, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).isSelect.equals("1")) {
                        list2.get(i).isSelect = "0";
                        break;
                    }
                }
                list2.get(position).isSelect = "1";
                type2 = list2.get(position).type;
                carLengthAdapter.notifyDataSetChanged();
            }
        });
        ry2.setLayoutManager(new GridLayoutManager(this, 4));
        ry2.setAdapter(carLengthAdapter);

        // Set the content first. The inflated view has no layout params until the dialog's window
        // attaches it, so getLayoutParams would be null before this call.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Widens the content to the full screen width in pixels, so the bottom sheet spans the
        // display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.show();
        // Anchors the dialog window to the bottom of the screen; the back button or a tap outside
        // dismisses it.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
    }

}
