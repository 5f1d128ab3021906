/*
 * The lazy view's setup binds the views and wires the fixed buttons. It also creates two
 * non-scrolling layout managers and loads the list data once. initData posts the stored user id to
 * Urls.CUNLIST, and its callback decides which of three containers are visible: the empty
 * placeholder, the status "0" section and the other section. The callback also installs a fresh
 * adapter in each RecyclerView. The two plan lists and the two layout managers are fields because
 * both the callback and the row click handlers read them after the request returns. Registration
 * on the default EventBus lasts from view creation to view destruction.
 */
package com.solravan.gamerepurchase.fragment.huajianji;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravan.gamerepurchase.DXEApplication;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.Editplan2Activity;
import com.solravan.gamerepurchase.activity.EditplanActivity;
import com.solravan.gamerepurchase.activity.FangdaijisuanActivity;
import com.solravan.gamerepurchase.activity.GeshuiActivity;
import com.solravan.gamerepurchase.activity.NewjihuaActivity;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.eventbusbean.FindBean;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.Find2downAdapter;
import com.solravan.gamerepurchase.rv.adapter.FindAdapter2;
import com.solravan.gamerepurchase.rv.bean.Find2Bean;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists plans split by status into two lists, one with status "0" and one with everything else,
 * plus entry points to other tools. It reloads whenever a FindBean event is posted while its view
 * exists.
 */
public class FindFragment extends LazyFragment {

    private ImageView ivFangdai;
    private ImageView ivGeshui;
    private TextView tvNewjihua;
    private TextView tvNewjihua2;
    private TextView newjihua;
    private ImageView ivBanner;
    private LinearLayout llDatanull;
    private LinearLayout llDataup;
    private LinearLayout llDatadown;
    /**
     * Kept as fields and reused on every reload. There are two, because a LayoutManager can be
     * attached to only one RecyclerView at a time.
     */
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager2;
    private RecyclerView ryUp;
    private RecyclerView ryDown;
    /**
     * Replaced on every response. The row click handlers read these fields at tap time to get the
     * tapped plan's id.
     */
    private List<Find2Bean> listUp;
    private List<Find2Bean> listDown;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they have nothing to
        // search.
        setContentView(R.layout.fragment_find);
        // Registered here so the MAIN-thread subscriber can reload data; unregistered in
        // onDestroyViewLazy.
        EventBus.getDefault().register(this);
        tvNewjihua = (TextView) findViewById(R.id.tvNewjihua);
        tvNewjihua2 = (TextView) findViewById(R.id.tvNewjihua2);
        newjihua = (TextView) findViewById(R.id.newjihua);
        ivBanner = (ImageView) findViewById(R.id.ivBanner);
        llDataup = (LinearLayout) findViewById(R.id.llDataup);
        llDatadown = (LinearLayout) findViewById(R.id.llDatadown);
        llDatanull = (LinearLayout) findViewById(R.id.llDatanull);
        ryUp = (RecyclerView) findViewById(R.id.ryUp);
        ryDown = (RecyclerView) findViewById(R.id.ryDown);
        ivFangdai = (ImageView) findViewById(R.id.ivFangdai);
        ivGeshui = (ImageView) findViewById(R.id.ivGeshui);
        // The two image buttons each open their own activity with no extras.
        ivFangdai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FangdaijisuanActivity.class);
                startActivity(intent);
            }
        });
        ivGeshui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GeshuiActivity.class);
                startActivity(intent);
            }
        });
        // Vertical scrolling is disabled so the list does not scroll by itself; the enclosing
        // layout has to carry the scrolling.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // These three views all open NewjihuaActivity with no extras, so any of them starts the
        // same screen.
        newjihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewjihuaActivity.class);
                startActivity(intent);
            }
        });

        tvNewjihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewjihuaActivity.class);
                startActivity(intent);
            }
        });

        tvNewjihua2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewjihuaActivity.class);
                startActivity(intent);
            }
        });

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The banner opens a fixed URL and title in the web view activity, independent of
                // any loaded data.
                intent.putExtra("url", "http://banner.example/");
                intent.putExtra("title", "花简记");
                intent.setClass(getActivity(), NewwebviewAcitivity.class);
                startActivity(intent);
            }
        });


        // Called last because the response callback changes the visibility of containers that are
        // only bound above.
        initData();
    }

    /**
     * The FindBean's contents are ignored; any post re-runs initData. MAIN mode means the call
     * runs on the UI thread even when the event is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(FindBean findBean) {
        initData();
    }

    /**
     * Each answer fills fresh lists, so repeated reloads replace rather than append; the shown
     * rows keep their lists until the answer comes.
     */
    private void initData() {
        // Without a stored "hjjuid" the request sends the fixed "cunuserid" value "3"; otherwise
        // it sends the stored id.
        Map<String, Object> params = new HashMap<>();
        if (ShareDataUtils.getString(getActivity(), "hjjuid", "").equals("")) {
            DXEApplication.mInstance().put(params, "cunuserid", "3");
        } else {
            DXEApplication.mInstance().put(params, "cunuserid", ShareDataUtils.getString(getActivity(), "hjjuid", ""));
        }
        // The request is tagged with this fragment; the result is applied only in the callbacks
        // below.
        OkGo.<String>post(Urls.CUNLIST).params(DXEApplication.mInstance().encryptionParm(params)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                // Created before parsing, so a parse failure still replaces the earlier lists with
                // empty ones.
                listUp = new ArrayList<>();
                listDown = new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject1 = new JSONObject(data);
                    String list = jsonObject1.getString("list");
                    JSONArray jsonArray = new JSONArray(list);
                    // With items present, both sections are shown first and an empty one is hidden
                    // after the loop. For example, statuses "0","1","0" give listUp 2 and listDown
                    // 1, and both sections stay visible. With all "0", listDown is empty and
                    // llDatadown is hidden.
                    if (jsonArray.length() > 0) {
                        llDatanull.setVisibility(View.GONE);
                        llDataup.setVisibility(View.VISIBLE);
                        llDatadown.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                            // Compared as text. Any status other than "0", including a
                            // missing-but-string value such as "2", goes to the second list.
                            if (jsonObject2.getString("status").equals("0")) {
                                Find2Bean find2Bean = new Find2Bean();
                                find2Bean.img = jsonObject2.getString("img");
                                find2Bean.amount = jsonObject2.getString("amount");
                                find2Bean.amountcun = jsonObject2.getString("amountcun");
                                find2Bean.name = jsonObject2.getString("name");
                                find2Bean.id = jsonObject2.getString("id");
                                listUp.add(find2Bean);
                            } else {
                                // Second-list beans additionally carry createon and tixingdate,
                                // which the first-list beans never set.
                                Find2Bean find2Bean2 = new Find2Bean();
                                find2Bean2.img = jsonObject2.getString("img");
                                find2Bean2.amount = jsonObject2.getString("amount");
                                find2Bean2.amountcun = jsonObject2.getString("amountcun");
                                find2Bean2.name = jsonObject2.getString("name");
                                find2Bean2.id = jsonObject2.getString("id");
                                find2Bean2.createon = jsonObject2.getString("createon");
                                find2Bean2.tixingdate = jsonObject2.getString("tixingdate");
                                listDown.add(find2Bean2);
                            }
                        }
                        if (listUp.size() == 0) {
                            llDataup.setVisibility(View.GONE);
                        }
                        if (listDown.size() == 0) {
                            llDatadown.setVisibility(View.GONE);
                        }
                        // A new adapter is built on every reload rather than updating the old one,
                        // so the shown rows always come from the latest response.
                        FindAdapter2 normalAdapter = new FindAdapter2(getContext(), listUp, new RvListener() {
                            @Override
                            public void onItemClick(int id, int postion) {

                                Intent intent = new Intent();
                                intent.setClass(getActivity(), EditplanActivity.class);
                                // First-list rows open EditplanActivity and second-list rows open
                                // Editplan2Activity, each passing the plan id under "id".
                                intent.putExtra("id", listUp.get(postion).id);
                                startActivity(intent);

                            }
                        });
                        ryUp.setLayoutManager(linearLayoutManager);
                        ryUp.setAdapter(normalAdapter);


                        Find2downAdapter normalAdapter2 = new Find2downAdapter(getContext(), listDown, new RvListener() {
                            @Override
                            public void onItemClick(int id, int postion) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), Editplan2Activity.class);
                                intent.putExtra("id", listDown.get(postion).id);
                                startActivity(intent);
                            }
                        });
                        ryDown.setLayoutManager(linearLayoutManager2);
                        ryDown.setAdapter(normalAdapter2);
                    } else {
                        llDatanull.setVisibility(View.VISIBLE);
                        llDataup.setVisibility(View.GONE);
                        llDatadown.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed response is shown the same way as an empty one.
                    e.printStackTrace();
                    llDatanull.setVisibility(View.VISIBLE);
                    llDataup.setVisibility(View.GONE);
                    llDatadown.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                llDatanull.setVisibility(View.VISIBLE);
                llDataup.setVisibility(View.GONE);
                llDatadown.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Without unregistering, the bus would keep a reference to this fragment and call initData
        // after its views were destroyed.
        EventBus.getDefault().unregister(this);
    }
}
