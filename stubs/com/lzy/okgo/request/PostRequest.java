// Replacement for OkGo's PostRequest, written for this project's callers: a form POST on OkHttp
// (multipart when a file is among the params), answered on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest<T> params(HttpParams httpParams) {
        for (Map.Entry<String, String> e : httpParams.urlParamsMap.entrySet()) {
            params(e.getKey(), e.getValue());
        }
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final StringCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).post(buildBody()).build();
        } catch (RuntimeException e) {
            deliver(callback, new Response<String>(null, -1, e), false);
            return;
        }
        OkGo.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(null, -1, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body = null;
                IOException error = null;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                // Any status outside 200–299 goes to onError here, while OkGo 3 sends only 404 and
                // 5xx answers there and hands other statuses, such as a 400, to onSuccess.
                boolean ok = response.isSuccessful() && error == null;
                deliver(callback, new Response<String>(body, response.code(), error), ok);
            }
        });
    }

    private RequestBody buildBody() {
        boolean multipart = false;
        for (Object v : params.values()) {
            if (v instanceof File) {
                multipart = true;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), (String) e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                // Every file part is typed application/octet-stream, whereas OkGo guesses the type
                // from the file name.
                parts.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else {
                parts.addFormDataPart(e.getKey(), (String) e.getValue());
            }
        }
        return parts.build();
    }

    private static void deliver(final StringCallback callback, final Response<String> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
