// Replacement for OkGo's StringCallback, written for this project's callers; both methods run on the main looper.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed: code " + response.code(), response.getException());
    }
}
