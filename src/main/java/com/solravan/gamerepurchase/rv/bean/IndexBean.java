/*
 * Row data for the index adapters; list starts as an empty ArrayList, so it is non-null unless
 * reassigned.
 */
package com.solravan.gamerepurchase.rv.bean;

import java.util.ArrayList;
import java.util.List;

public class IndexBean {
    public String id;
    public String icon;
    public String title;
    public String url;
    public List<IndexDetailsBean> list = new ArrayList<>();
    public String zhichu;
    public String daytext;
    public String shouru;
}
