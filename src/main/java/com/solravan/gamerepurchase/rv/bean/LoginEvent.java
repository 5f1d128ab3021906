/*
 * Event object carrying one message string, set by the constructor.
 */
package com.solravan.gamerepurchase.rv.bean;

public class LoginEvent {
    public String msg;

    public LoginEvent(String msg) {
        this.msg = msg;
    }
}
