/*
 * Plain data holder whose four fields, including amount, are all strings.
 */
package com.solravan.gamerepurchase.rv.bean;

public class EditplanBean {
    public String comments;
    public String amount;
    public String createon;
    public String isShow;
}
