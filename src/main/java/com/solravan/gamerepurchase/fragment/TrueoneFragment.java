/*
 * Builds the home tab once LazyFragment creates the view: it posts one request to Urls.HOME and
 * fills a banner and three vertical lists from the reply. The reply's data object holds a banner
 * array and three arrays named line1, line2 and line3. Each banner entry feeds three parallel
 * string lists, and each line entry becomes a OneBean in a list shown by that line's own adapter.
 * Tapping a banner or a row opens NewwebviewAcitivity with that entry's url and title; a row tap
 * first passes the row id to ShareDataUtils.clickProduct. Each of the three more buttons posts the
 * same MessageEvent on the default EventBus.
 */
package com.solravan.gamerepurchase.fragment;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.One2Adpater;
import com.solravan.gamerepurchase.rv.adapter.One3Adpater;
import com.solravan.gamerepurchase.rv.adapter.OneAdpater;
import com.solravan.gamerepurchase.rv.bean.MessageEvent;
import com.solravan.gamerepurchase.rv.bean.OneBean;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.view.banner.RecyclerViewBannerBase;
import com.solravan.gamerepurchase.view.banner.RecyclerViewBannerNormal;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrueoneFragment extends LazyFragment {
    Unbinder unbinder;


    /**
     * Header views bound through TrueoneFragment_ViewBinding; onCreateViewLazy does not read or
     * change them.
     */
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs when LazyFragment creates the view. It sets the layout, resets the six lists, looks up
     * views, wires the more buttons and starts the home request. setContentView must come first,
     * because every findViewById below searches that layout.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_one);
        // Fresh lists on each view creation, so a later creation after onDestroyViewLazy does not
        // append a new reply to rows left from the previous one.
        listBanner = new ArrayList<>();
        listUrls = new ArrayList<>();
        listTitle = new ArrayList<>();
        listLine1 = new ArrayList<>();
        listLine2 = new ArrayList<>();
        listLine3 = new ArrayList<>();
        // The list and button fields are filled here by findViewById from the layout just set.
        ry1 = (RecyclerView) findViewById(R.id.ry1);
        ry2 = (RecyclerView) findViewById(R.id.ry2);
        ry3 = (RecyclerView) findViewById(R.id.ry3);
        more3 = (ImageView) findViewById(R.id.more3);
        more1 = (ImageView) findViewById(R.id.more1);
        more2 = (ImageView) findViewById(R.id.more2);
        // Nested scrolling is off for all three lists, so none of them takes part in nested
        // scrolling with an enclosing scrolling parent.
        ry1.setNestedScrollingEnabled(false);
        ry2.setNestedScrollingEnabled(false);
        ry3.setNestedScrollingEnabled(false);
        // All three more buttons post an identical MessageEvent("123"), so a subscriber cannot
        // tell which button was tapped. What happens next is up to whatever subscribes to
        // MessageEvent.
        more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("123"));
            }
        });
        more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("123"));
            }
        });
        more3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("123"));
            }
        });
        // Final so the anonymous callback can reach the banner view after the request returns.
        final RecyclerViewBannerNormal recyclerBanner = (RecyclerViewBannerNormal) findViewById(R.id.recycler);

        // A single POST with no parameters. Tagging it with this fragment lets OkGo find it by
        // that tag. The reply is handled in onSuccess, after onCreateViewLazy has already
        // returned.
        OkGo.<String>post(Urls.HOME)//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        JSONObject jsonObject;
                        JSONObject jsonObjectData;
                        JSONObject jsonObjectBanner;
                        JSONArray jsonArrayBanner;
                        JSONArray jsonArrayLines1;
                        JSONObject jsonObjectLine1;
                        JSONArray jsonArrayLines2;
                        JSONArray jsonArrayLines3;
                        try {


                            // getString on "data" returns the nested object as text, which is then
                            // parsed again; banner and the line arrays are read the same way. A
                            // missing key or a wrong type throws JSONException, which jumps to the
                            // catch and skips every later section, while sections already set stay
                            // on screen. Example: if the first line2 entry lacks "tip", the banner
                            // and ry1 show, but ry2 and ry3 get no adapter.
                            jsonObject = new JSONObject(json);

                            String data = jsonObject.getString("data");
                            jsonObjectData = new JSONObject(data);
                            String banner = jsonObjectData.getString("banner");
                            jsonArrayBanner = new JSONArray(banner);

                            // The banner is set up only when there is at least one entry; with an
                            // empty array it is never initialised.
                            if (jsonArrayBanner.length() > 0) {
                            for (int j = 0; j < jsonArrayBanner.length(); j++) {
                                jsonObjectBanner = (JSONObject) jsonArrayBanner.get(j);
                                // img, url and title are added together, so index j names the same
                                // banner in all three lists, and the click handler relies on that
                                // shared index. Example: with three banners, tapping position 1
                                // opens the second url under the second title.
                                listBanner.add(jsonObjectBanner.getString("img"));
                                 listUrls.add(jsonObjectBanner.getString("url"));//轮播
                                 listTitle.add(jsonObjectBanner.getString("title"));//轮播
                            }

                            // initBannerImageView receives only the image list; the click listener
                            // reads url and title by position from the parallel lists.
                            recyclerBanner.initBannerImageView(listBanner, new RecyclerViewBannerBase.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), NewwebviewAcitivity.class);//跳转到的页面
                                    mIntent.putExtra("url", listUrls.get(position));
                                    mIntent.putExtra("title", listTitle.get(position));
                                    startActivity(mIntent);

                                }

                            });
                        }


                        // line1 is read whether or not the banner array was empty.
                        String line1 = jsonObjectData.getString("line1");
                        jsonArrayLines1 = new JSONArray(line1);


                            // Every field is read with getString, so all twelve keys must be
                            // present in each entry; numeric values arrive as their text form.
                            for (int i = 0; i < jsonArrayLines1.length(); i++) {
                                jsonObjectLine1 = (JSONObject) jsonArrayLines1.get(i);
                                OneBean oneBean = new OneBean();
                                oneBean.id = jsonObjectLine1.getString("id");
                                oneBean.desc = jsonObjectLine1.getString("desc");
                                oneBean.edu = jsonObjectLine1.getString("edu");
                                oneBean.home = jsonObjectLine1.getString("home");
                                oneBean.icon = jsonObjectLine1.getString("icon");
                                oneBean.name = jsonObjectLine1.getString("name");
                                oneBean.rili = jsonObjectLine1.getString("rili");
                                oneBean.sort = jsonObjectLine1.getString("sort");
                                oneBean.status = jsonObjectLine1.getString("status");
                                oneBean.styletype = jsonObjectLine1.getString("styletype");
                                oneBean.tip = jsonObjectLine1.getString("tip");
                                oneBean.url = jsonObjectLine1.getString("url");
                                listLine1.add(oneBean);
                            }
                            // The listener finds the tapped row in listLine1 by position and sends
                            // its id to ShareDataUtils.clickProduct. It then opens
                            // NewwebviewAcitivity with the row's url as "url" and its name as
                            // "title".
                            OneAdpater normalAdapter = new OneAdpater(getContext(), listLine1, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {

                                    ShareDataUtils.clickProduct(getActivity(),listLine1.get(position).id);
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), NewwebviewAcitivity.class);//跳转到的页面
                                    mIntent.putExtra("url", listLine1.get(position).url);
                                    mIntent.putExtra("title", listLine1.get(position).name);
                                    startActivity(mIntent);
                                }

                            });
                            // The layout manager and adapter are set only after the list is
                            // complete, so ry1 shows every parsed row at once.
                            ry1.setLayoutManager(new LinearLayoutManager(getContext()));
                            ry1.setAdapter(normalAdapter);


                            // line2 repeats the line1 steps with its own list, adapter and
                            // RecyclerView; jsonObjectLine1 is reused as the current entry.
                            String line2 = jsonObjectData.getString("line2");
                             jsonArrayLines2 = new JSONArray(line2);


                            for (int i = 0; i < jsonArrayLines2.length(); i++) {
                                jsonObjectLine1 = (JSONObject) jsonArrayLines2.get(i);
                                OneBean oneBean = new OneBean();
                                oneBean.id = jsonObjectLine1.getString("id");
                                oneBean.desc = jsonObjectLine1.getString("desc");
                                oneBean.edu = jsonObjectLine1.getString("edu");
                                oneBean.home = jsonObjectLine1.getString("home");
                                oneBean.icon = jsonObjectLine1.getString("icon");
                                oneBean.name = jsonObjectLine1.getString("name");
                                oneBean.rili = jsonObjectLine1.getString("rili");
                                oneBean.sort = jsonObjectLine1.getString("sort");
                                oneBean.status = jsonObjectLine1.getString("status");
                                oneBean.styletype = jsonObjectLine1.getString("styletype");
                                oneBean.tip = jsonObjectLine1.getString("tip");
                                oneBean.url = jsonObjectLine1.getString("url");
                                listLine2.add(oneBean);
                            }
                            // Same click path as line1 but indexed into listLine2; only the
                            // adapter class differs.
                            One2Adpater normalAdapter2 = new One2Adpater(getContext(), listLine2, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {

                                    ShareDataUtils.clickProduct(getActivity(),listLine2.get(position).id);
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), NewwebviewAcitivity.class);//跳转到的页面
                                    mIntent.putExtra("url", listLine2.get(position).url);
                                    mIntent.putExtra("title", listLine2.get(position).name);
                                    startActivity(mIntent);
                                }

                            });
                            ry2.setLayoutManager(new LinearLayoutManager(getContext()));
                            ry2.setAdapter(normalAdapter2);

                            String line3 = jsonObjectData.getString("line3");
                             jsonArrayLines3 = new JSONArray(line3);


                            for (int i = 0; i < jsonArrayLines3.length(); i++) {
                                jsonObjectLine1 = (JSONObject) jsonArrayLines3.get(i);
                                OneBean oneBean = new OneBean();
                                oneBean.id = jsonObjectLine1.getString("id");
                                oneBean.desc = jsonObjectLine1.getString("desc");
                                oneBean.edu = jsonObjectLine1.getString("edu");
                                oneBean.home = jsonObjectLine1.getString("home");
                                oneBean.icon = jsonObjectLine1.getString("icon");
                                oneBean.name = jsonObjectLine1.getString("name");
                                oneBean.rili = jsonObjectLine1.getString("rili");
                                oneBean.sort = jsonObjectLine1.getString("sort");
                                oneBean.status = jsonObjectLine1.getString("status");
                                oneBean.styletype = jsonObjectLine1.getString("styletype");
                                oneBean.tip = jsonObjectLine1.getString("tip");
                                oneBean.url = jsonObjectLine1.getString("url");
                                listLine3.add(oneBean);
                            }
                            // line3 rows go to One3Adpater, and taps are indexed into listLine3 in
                            // the same way.
                            One3Adpater normalAdapter3 = new One3Adpater(getContext(), listLine3, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {

                                    ShareDataUtils.clickProduct(getActivity(),listLine3.get(position).id);
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), NewwebviewAcitivity.class);//跳转到的页面
                                    mIntent.putExtra("url", listLine3.get(position).url);
                                    mIntent.putExtra("title", listLine3.get(position).name);
                                    startActivity(mIntent);
                                }
                            });
                            ry3.setLayoutManager(new LinearLayoutManager(getContext()));
                            ry3.setAdapter(normalAdapter3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                    }

                });



    }

    @BindView(R.id.more1)
    ImageView more1;
    @BindView(R.id.ry1)
    RecyclerView ry1;
    @BindView(R.id.more2)
    ImageView more2;
    @BindView(R.id.ry2)
    RecyclerView ry2;
    @BindView(R.id.more3)
    ImageView more3;
    @BindView(R.id.ry3)
    RecyclerView ry3;
    /**
     * The banner image, url and title lists run in parallel by index. listLine1 to listLine3 back
     * ry1 to ry3 and are read by position on tap.
     */
    List<String> listBanner = new ArrayList<>();
    List<String> listUrls = new ArrayList<>();
    List<String> listTitle = new ArrayList<>();
    List<OneBean> listLine1 = new ArrayList<>();
    List<OneBean> listLine2 = new ArrayList<>();
    List<OneBean> listLine3 = new ArrayList<>();
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

}
