/*
 * Runs a two-step verification form: an ID-card step (two photos, name, ID number) and a business
 * step (a licence photo, a name, a region from a three-level picker, a street address). Photo taps
 * record a slot in imageType, ask for permissions and open a one-photo picker, and
 * onActivityResult saves the scaled image path into that slot. The commit button uploads the
 * current step with a timestamp and MD5 sign. A successful ID-card upload switches the screen and
 * type to the business step, and a successful business upload posts an EventBus event and closes.
 * Region data is parsed from an asset on a worker thread and passed back through mHandler, which
 * then builds the picker.
 */
package com.solravan.gamerepurchase.activity.fenqiyun;

import com.solravan.gamerepurchase.utils.Urls;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solravan.gamerepurchase.BaseActivity;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.bean.JsonBean;
import com.solravan.gamerepurchase.eventbusbean.MyBean;
import com.solravan.gamerepurchase.utils.BaseUtils;
import com.solravan.gamerepurchase.utils.ImageUtils;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShenfenActivity extends BaseActivity {
    @BindView(R.id.llRenzheng1)
    LinearLayout llRenzheng1;
    @BindView(R.id.llRenzheng2)
    LinearLayout llRenzheng2;
    @BindView(R.id.rltop)
    RelativeLayout rltop;
    @BindView(R.id.cardA)
    ImageView cardA;
    @BindView(R.id.cardB)
    ImageView cardB;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idnumber)
    EditText idnumber;
    @BindView(R.id.llIdcardrenzheng)
    LinearLayout llIdcardrenzheng;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.llGongsirenzheng)
    LinearLayout llGongsirenzheng;
    @BindView(R.id.gongsiimg)
    ImageView gongsiimg;
    @BindView(R.id.gongsiname)
    EditText gongsiname;
    @BindView(R.id.gongsidizhi)
    TextView gongsidizhi;
    @BindView(R.id.xiangxidizhi)
    EditText xiangxidizhi;

    /**
     * Selects which step the commit button submits: "1" for the ID-card step, anything else for
     * the business step. It is set from the intent and changed to "2" after the ID-card upload
     * succeeds.
     */
    String type;

    /**
     * Slot ("1", "2" or "3") that the next picker result fills. It is set by the image click
     * listeners just before showPhoto.
     */
    private String imageType = "1";

    /**
     * Local paths of the saved, scaled images for card A, card B and the business photo. An empty
     * string means no photo has been chosen yet, which the commit checks rely on.
     */
    private String urlCardA = "";
    private String urlCardB = "";
    private String urlCardC = "";

    private OptionsPickerView pvOptioncity, pvOptioncity1;
    /**
     * Filled only by the region picker callback and sent as the province, city and qu fields of
     * the business upload.
     */
    private String province, city, qu, province1, city1, qu1;

    /**
     * What codes for mHandler: start parsing, parsing finished, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Parallel picker lists. options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Worker thread that parses the region asset. MSG_LOAD_DATA uses it as a guard so the thread
     * is created only once.
     */
    private Thread thread;

    @Override
    protected int getLayoutId() {
        return R.layout.fqy_shenfen;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("身份认证");

        // Starts the region parse early so the picker is usually ready by the time the business
        // step is shown.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Callers must pass a "type" extra, because equals is called on it directly. "1" shows the
        // ID-card panel at full alpha, and any other value shows the business panel.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            llRenzheng1.setAlpha(1.0f);
            llRenzheng2.setAlpha(0.5f);
            llIdcardrenzheng.setVisibility(View.VISIBLE);
            llGongsirenzheng.setVisibility(View.GONE);

            commit.setText("下一步");
        } else {
            llRenzheng1.setAlpha(0.5f);
            llRenzheng2.setAlpha(1.0f);
            llIdcardrenzheng.setVisibility(View.GONE);
            llGongsirenzheng.setVisibility(View.VISIBLE);

            commit.setText("提交审核");
        }

        // Each image listener first records its slot and only then opens the picker, so
        // onActivityResult knows which path and view to update.
        cardA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = "1";
                showPhoto();
            }
        });
        cardB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = "2";
                showPhoto();
            }
        });
        gongsiimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = "3";
                showPhoto();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {

                    // All four ID-card inputs must be non-empty. The images are sent as files, and
                    // the sign is the MD5 of the same timestamp string sent in timestemp plus a
                    // fixed suffix.
                    if (!urlCardA.equals("") && !urlCardB.equals("") && !name.getText().toString().equals("") && !idnumber.getText().toString().equals("")) {
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        OkGo.<String>post(Urls.ALLINFO)
                                .params("userid", ShareDataUtils.getString(ShenfenActivity.this, "fqyuid", ""))
                                .params("timestemp", timestamp)
                                .params("sign", BaseUtils.getMD5(timestamp + "SIGN_SECRET_PLACEHOLDER"))
                                .params("realname", name.getText().toString())
                                .params("idcardNo", idnumber.getText().toString())
                                .params("idcardA", new File(urlCardA))
                                .params("idcardB", new File(urlCardB))
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String json = response.body();
                                        try {
                                            // The "data" value is read as a string and parsed
                                            // again as an object. The step advances only when
                                            // neither image field comes back as the literal text
                                            // "null".
                                            String data = new JSONObject(json).getString("data");
                                            JSONObject jsonObject = new JSONObject(data);
                                            if (!jsonObject.getString("idcardA").equals("null") && !jsonObject.getString("idcardB").equals("null")) {
                                                llRenzheng1.setAlpha(0.5f);
                                                llRenzheng2.setAlpha(1.0f);
                                                llIdcardrenzheng.setVisibility(View.GONE);
                                                llGongsirenzheng.setVisibility(View.VISIBLE);

                                                commit.setText("提交审核");
                                                // Switching type makes the next commit click take
                                                // the business branch without reopening the
                                                // activity.
                                                type = "2";
                                            }
                                        } catch (JSONException e) {
                                            // A malformed reply is only logged, so the screen
                                            // stays on the ID-card step.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } else {
                        showToast("请填写资料");
                    }
                } else {

                    // gongsidizhi gets text only from the region picker, so this check also makes
                    // sure province, city and qu were set before they are sent.
                    if (!urlCardC.equals("") && !gongsidizhi.getText().toString().equals("") && !gongsiname.getText().toString().equals("") && !xiangxidizhi.getText().toString().equals("")) {
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        OkGo.<String>post(Urls.ALLINFO)
                                .params("userid", ShareDataUtils.getString(ShenfenActivity.this, "fqyuid", ""))
                                .params("timestemp", timestamp)
                                .params("sign", BaseUtils.getMD5(timestamp + "SIGN_SECRET_PLACEHOLDER"))
                                .params("zhizhao", new File(urlCardC))
                                .params("orgname", gongsiname.getText().toString())
                                .params("address", xiangxidizhi.getText().toString())
                                .params("province", province)
                                .params("city", city)
                                .params("qu", qu)
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String json = response.body();
                                        try {
                                            String data = new JSONObject(json).getString("data");
                                            JSONObject jsonObject = new JSONObject(data);
                                            // Success means the returned zhizhao value is not the
                                            // text "null". Listeners then get MyBean("1") and the
                                            // activity closes.
                                            if (!jsonObject.getString("zhizhao").equals("null")) {
                                                showToast("认证成功");
                                                EventBus.getDefault().post(new MyBean("1"));
                                                finish();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                    } else {
                        showToast("请填写资料");
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field. The views are not usable through those fields until this
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls camera_success or camera_fail for request
        // code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful returns from the photo picker or its preview are handled. Cancelled or
        // other results are ignored.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            if (intent != null) {
                List<String> photos = intent.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photos == null) {
                    Toast.makeText(this, "没有获取到照片", Toast.LENGTH_LONG).show();
                } else {
                    // Only the first path is used; the picker is started with a count of 1. The
                    // image is scaled with a 750 by 500 argument pair and saved to a new file, and
                    // that file's path becomes the upload source.
                    Bitmap bitmap = ImageUtils.ratio(photos.get(0), 750f, 500f);
                    String newfilepath = ImageUtils.saveMyBitmap(bitmap);
                    // imageType picks which stored path and which preview ImageView the new file
                    // replaces. For example, after a cardB tap it is "2", so urlCardB and cardB
                    // change.
                    if (imageType.equals("1")) {
                        urlCardA = newfilepath;
                        Glide.with(this).load(urlCardA).into(cardA);
                    }
                    if (imageType.equals("2")) {
                        urlCardB = newfilepath;
                        Glide.with(this).load(urlCardB).into(cardB);
                    }
                    if (imageType.equals("3")) {
                        urlCardC = newfilepath;
                        Glide.with(this).load(urlCardC).into(gongsiimg);
                    }
                }
            }
        }
    }

    /**
     * Called by PermissionGen once the camera and storage permissions for code 100 are granted,
     * and opens the one-photo picker.
     */
    @PermissionSuccess(requestCode = 100)
    public void camera_success()
    {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .start(ShenfenActivity.this);
    }

    /**
     * Called by PermissionGen when any requested permission for code 100 is denied. The picker is
     * not opened.
     */
    @PermissionFail(requestCode = 100)
    private void camera_fail() {
        Toast.makeText(ShenfenActivity.this, "请打开相机拍照及读写内存卡的权限", Toast.LENGTH_SHORT).show();
    }

    private void showPhoto() {
        // On API 23 and later the permissions are requested at runtime, and the picker opens later
        // from camera_success. Older versions start the picker at once and show the permission
        // toast if starting it throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(ShenfenActivity.this)
                    .addRequestCode(100)
                    .permissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        } else {
            try {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(ShenfenActivity.this);
            } catch (Exception e) {
                Toast.makeText(ShenfenActivity.this, "请打开相机拍照及读写内存卡的权限", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Created on the thread that builds the activity, so its messages, including the one sent from
     * the worker thread, are handled there. That lets MSG_LOAD_SUCCESS touch views safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Repeated MSG_LOAD_DATA messages reuse the existing thread instead of parsing
                    // the asset again.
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
                case MSG_LOAD_SUCCESS:
                    // Built only after parsing finishes, so taps on gongsidizhi do nothing until
                    // then. A selection stores the three names and shows them separated by two
                    // spaces.
                    pvOptioncity = new OptionsPickerBuilder(ShenfenActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {

                            //返回的分别是三个级别的选中位置
                            province = options1Items.get(options1).getPickerViewText();
                            // Both indexes are used into the parallel lists, so these lookups rely
                            // on the shapes built in initJsonData.
                            city = options2Items.get(options1).get(options2);
                            qu = options3Items.get(options1).get(options2).get(options3);

                            gongsidizhi.setText(options1Items.get(options1).getPickerViewText() + "  " +
                                    options2Items.get(options1).get(options2) + "  " +
                                    options3Items.get(options1).get(options2).get(options3));
                        }
                    }).build();
                    pvOptioncity.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    gongsidizhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pvOptioncity.show();
                        }
                    });
                    break;

                // A parse failure is ignored here. initJsonData still sends MSG_LOAD_SUCCESS
                // afterwards, so the picker is built with whatever entries did parse, possibly
                // none.
                case MSG_LOAD_FAILED:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. It reads the asset, parses the provinces, then builds the city
     * and area lists in province order so their indexes line up with options1Items.
     */
    private void initJsonData() throws IOException {//解析数据
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "shengshiqu.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city with null or empty area data gets one "" entry, so every third-level
                    // list has at least one item. Picking such a city sets qu to "".
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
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
        // Handing off through the handler moves picker construction back to the handler's thread
        // once all three lists are filled.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Converts each element of the top-level JSON array back to text and maps it to a JsonBean
     * with Gson. On any exception it sends MSG_LOAD_FAILED and returns only the beans parsed so
     * far. For example, an empty input string yields an empty list.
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

    public class GetJsonDataUtil {
        /**
         * Reads an asset line by line and joins the lines without separators. On an IOException it
         * returns whatever was read, possibly an empty string, and try-with-resources closes the
         * reader either way.
         */
        public String getJson(Context context, String fileName) {

            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringBuilder.toString();
        }


    }

}
