/*
 * Keeps strings in the private SharedPreferences file FILE and reports a product click:
 * clickProduct reads the stored uid, builds the parameters through DXEApplication.put, passes them
 * through encryptionParm and posts them to Urls.CLICK with OkGo.
 */
package com.solravan.gamerepurchase.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solravan.gamerepurchase.DXEApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Small key/value store on one SharedPreferences file, plus the product click record.
 */
public class ShareDataUtils {
    private static final String FILE = "share_data";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Tells the server that the stored user ("uid") opened this product; the answer is not used.
     */
    public static void clickProduct(Context context, String productId) {
        Map<String, Object> params = new HashMap<>();
        // With no stored uid an empty string is sent.
        DXEApplication.mInstance().put(params, "uid", getString(context, "uid", ""));
        DXEApplication.mInstance().put(params, "id", productId);
        // Tagging by context lets its pending requests be cancelled by that tag.
        OkGo.<String>post(Urls.CLICK)
                .params(DXEApplication.mInstance().encryptionParm(params))
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
}
