/*
 * Plain holder for a title and a text string.
 */
package com.solravan.gamerepurchase.rv.bean;

public class HelpBean {
    public String title;
    public String text;
}
