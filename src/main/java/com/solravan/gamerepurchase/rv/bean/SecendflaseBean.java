/*
 * Row data for SecendflaseAdapter, whose six fields, including num, are all strings.
 */
package com.solravan.gamerepurchase.rv.bean;

public class SecendflaseBean {

    public String id;
    public String title;
    public String url;
    public String date;
    public String content;
    public String num;
}
