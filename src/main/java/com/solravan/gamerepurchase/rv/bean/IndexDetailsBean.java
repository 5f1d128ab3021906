/*
 * Plain record of eight public String fields, including amount and moneytype, none of which is
 * parsed here.
 */
package com.solravan.gamerepurchase.rv.bean;

public class IndexDetailsBean {

    public String day;
    public String id;
    public String icon;
    public String hjjuid;
    public String amount;
    public String moneytype;

    public String category;
    public String comments;

}
