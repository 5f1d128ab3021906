/*
 * Event object wrapping a single msg string passed to the constructor.
 */
package com.solravan.gamerepurchase.rv.bean;

public class MessageEvent {
    public String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }
}
