// Replacement for OkGo's HttpParams, written for this project's callers: an ordered key/value map.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
