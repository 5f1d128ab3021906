/*
 * 资讯 of HomeFlaseActivity: the news list from Urls.NEWS through SecendflaseAdapter; a tap opens
 * NewwebviewAcitivity with the item's url and title.
 */
package com.solravan.gamerepurchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solravan.gamerepurchase.R;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.rv.RvListener;
import com.solravan.gamerepurchase.rv.adapter.SecendflaseAdapter;
import com.solravan.gamerepurchase.rv.bean.SecendflaseBean;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily builds a news list. It posts once to Urls.NEWS when the view is created, parses the
 * "data" array into beans, and then sets an adapter whose row taps open the item's page.
 */
public class SecendflaseFragment extends LazyFragment {

    private RecyclerView rv;
    /**
     * Reassigned to a new list on each successful response. The tap listener reads this field, so
     * it indexes the same list the current adapter was built with.
     */
    private List<SecendflaseBean> list = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_secendflase);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The request carries no parameters and is tagged with the fragment, so it can be
        // cancelled by that tag. Only onSuccess is overridden, so without a successful response
        // the RecyclerView gets no adapter.
        OkGo.<String>post(Urls.NEWS).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Expects {"data":[{id,title,url,date,content,num}, ...]}. A non-JSON body, a
                    // missing "data" or any missing key throws JSONException, which is only
                    // printed, so no adapter is set. For example, if the third item lacks "num",
                    // two beans are built but nothing is shown.
                    JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("data");
                    list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        SecendflaseBean bean = new SecendflaseBean();
                        bean.id = item.getString("id");
                        bean.title = item.getString("title");
                        bean.url = item.getString("url");
                        bean.date = item.getString("date");
                        bean.content = item.getString("content");
                        bean.num = item.getString("num");
                        list.add(bean);
                    }
                    // A fresh adapter is set on every response rather than notifying an existing
                    // one.
                    rv.setAdapter(new SecendflaseAdapter(getContext(), list, new RvListener() {
                        @Override
                        public void onItemClick(int id, int position) {
                            Intent intent = new Intent(getActivity(), NewwebviewAcitivity.class);
                            // position is the adapter position reported by RvHolder. For example,
                            // tapping the third row passes 2 and opens list.get(2)'s url, with its
                            // title as the "title" extra.
                            intent.putExtra("url", list.get(position).url);
                            intent.putExtra("title", list.get(position).title);
                            startActivity(intent);
                        }
                    }));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
