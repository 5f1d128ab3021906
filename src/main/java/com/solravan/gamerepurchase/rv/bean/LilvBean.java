/*
 * Row data for LilvAdapter, whose click handler writes isChecked as "1" or "0".
 */
package com.solravan.gamerepurchase.rv.bean;

public class LilvBean {
    public String title;
    public String isChecked; // 0 ; 1
}
