/*
 * Row data for CartypeAdapter, with type and isSelect held as strings.
 */
package com.solravan.gamerepurchase.rv.bean;

public class CartypeBean {
    public String type;
    public String isSelect;
}
