/*
 * Row data for OneAdpater, One2Adpater, One3Adpater and TwoAdapter. Its thirteen fields are public
 * Strings with no initializers, so each starts null.
 */
package com.solravan.gamerepurchase.rv.bean;

public class OneBean {

    public String id;
    public String name;
    public String icon;
    public String desc;
    public String status;
    public String home;
    public String tip;
    public String edu;
    public String url;
    public String rili;
    public String sort;
    public String extra;
    public String styletype;

}
