package com.solravan.gamerepurchase.eventbusbean;

/**
 * EventBus event carrying a single message string.
 */
public class FindBean {
    public String msg;

    public FindBean(String msg) {
        this.msg = msg;
    }
}
