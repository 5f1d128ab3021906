/*
 * Plain holder of three strings: time, title and text.
 */
package com.solravan.gamerepurchase.rv.bean;

public class MessageBean {
    public String time;
    public String title;
    public String text;
}
