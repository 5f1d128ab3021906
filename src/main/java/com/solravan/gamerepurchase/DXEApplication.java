/*
 * Holds the process-wide application instance, turns on MobclickAgent crash capture in onCreate,
 * and builds signed request parameters that activities pass to OkGo posts.
 */
package com.solravan.gamerepurchase;

import android.app.Application;

import com.solravan.gamerepurchase.utils.MD5Utils;
import com.lzy.okgo.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 程序的Application类
 */
public class DXEApplication extends Application {
    private static DXEApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setDebugMode(BuildConfig.DEBUG);
        MobclickAgent.setDebugMode(true);
    }

    /**
     * Returns null until Application.onCreate has run.
     */
    public static DXEApplication mInstance() {
        return mInstance;
    }


    /*
    添加公共参数并签名
     */
    public HttpParams encryptionParm(Map<String,Object> params){
        // Mutates the caller's map, which must be mutable: the fixed keys below overwrite
        // same-named entries, and every value must be non-null because toString is called on it
        // (put() stores "" for null).
        HttpParams httpParams = new HttpParams();
          //网络请求约定参数
        params.put("type", "xinyqb");
        params.put("source", "android");
        params.put("app_version", "200");
        params.put("api_version", "9");
        params.put("channel_key", "UMENG_CHANNEL");

        ArrayList<String> arrayList = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        Set<String> set = params.keySet();
        Iterator<String> it = set.iterator();//获取key的遍历器
        //循环所有的key
        while (it.hasNext()) {
            String key = it.next();
            String value = params.get(key).toString();
            arrayList.add(key + "=" + value);//放入集合
        }
        // Sorting whole "key=value" strings orders by key first; with id=7 added, the joined
        // string begins "api_version=9app_version=200" because 'i' precedes 'p', and pairs get no
        // separator.
        Collections.sort(arrayList);
        for(String temp:arrayList){
            sb.append(temp);
        }
        String sign = sb.toString();

        String code = MD5Utils.strCodeRt(sign);
        // The sign is added after hashing, so it is not part of its own input; it is then copied
        // into HttpParams with every other entry.
        params.put("sign",code);

        Iterator<Map.Entry<String, Object>> entries = params.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();

            httpParams.put(entry.getKey(), entry.getValue().toString());
        }
        return httpParams;
    }
    public void put(Map<String,Object> params ,String key, Object value){
        params.put(key,value==null?"":value);
    }
}
