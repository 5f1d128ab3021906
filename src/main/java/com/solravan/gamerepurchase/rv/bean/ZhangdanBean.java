/*
 * Plain record of five public String fields, with nothing computed from them here.
 */
package com.solravan.gamerepurchase.rv.bean;

public class ZhangdanBean {
    public String title;
    public String shouru;
    public String zhuchu;
    public String current;
    public String cha;
}
