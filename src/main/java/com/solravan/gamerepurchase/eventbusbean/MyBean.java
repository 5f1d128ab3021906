package com.solravan.gamerepurchase.eventbusbean;

/**
 * EventBus event carrying a single message string.
 */
public class MyBean {
    public String msg;

    public MyBean(String msg) {
        this.msg = msg;
    }
}
