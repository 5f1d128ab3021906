package com.solravan.gamerepurchase.utils;

/**
 * Request signature: hex MD5 of the sorted parameter string followed by Urls.MD5STRING.
 */
public class MD5Utils {

    public static String strCodeRt(String s) {
        return BaseUtils.getMD5(s + Urls.MD5STRING);
    }
}
