/*
 * Loads one list from Urls.SECENDLIST each time LazyFragment creates this fragment's view, and
 * shows it in rytwo. The reply's data array becomes OneBean rows in a fresh list handed to a
 * OneAdpater. A tap passes the row id to ShareDataUtils.clickProduct and opens NewwebviewAcitivity
 * with the row's url and name.
 */
package com.solravan.gamerepurchase.fragment;

import com.solravan.gamerepurchase.utils.Urls;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.OneAdpater;
import com.solravan.gamerepurchase.rv.bean.OneBean;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TruetwoFragment extends LazyFragment {


    /**
     * Set from fragment_two in onCreateViewLazy; it gets its adapter only once the reply is
     * parsed.
     */
    private RecyclerView rytwo;
    private List<OneBean>list= new ArrayList<>();

    /**
     * The request starts here rather than on a visibility change, so the list loads once per view
     * creation and not again on later visits while the view exists.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // A fresh list per view creation keeps rows from an earlier view out of this one.
        list= new ArrayList<>();
        setContentView(R.layout.fragment_two);
         rytwo=  (RecyclerView) findViewById(R.id.rytwo);
        // The POST carries no parameters. Its tag is this fragment, so OkGo can match the request
        // by that tag.
        OkGo.<String>post(Urls.SECENDLIST)//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();




                        JSONObject jsonObject;
                        JSONArray jsonArray;

                        JSONObject jsonObjectLine1;



                        try {


                            jsonObject = new JSONObject(json);

                            // data is taken as text and parsed as an array. Any missing key,
                            // either data itself or one inside an entry, throws JSONException, so
                            // the adapter is never set and rytwo stays empty.
                            String data = jsonObject.getString("data");

                                jsonArray = new JSONArray(data);



                                // All twelve fields are read with getString, which turns numeric
                                // values into their text form.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObjectLine1 = (JSONObject) jsonArray.get(i);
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
                                    list.add(oneBean);
                                }

                            // The tapped row is found by position in list. clickProduct gets its
                            // id before the web page opens with the row's url, and its name as the
                            // title.
                            OneAdpater normalAdapter = new OneAdpater(getContext(), list, new RvListener() {
                                @Override
                                public void onItemClick(int id, int position) {
                                    ShareDataUtils.clickProduct(getActivity(),list.get(position).id);
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), NewwebviewAcitivity.class);//跳转到的页面
                                    mIntent.putExtra("url", list.get(position).url);
                                    mIntent.putExtra("title", list.get(position).name);
                                    startActivity(mIntent);
                                }

                            });

                            // The layout manager and adapter are set together once the list is
                            // complete.
                            rytwo.setLayoutManager(new LinearLayoutManager(getContext()));
                            rytwo.setAdapter(normalAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }
}
