package com.solravan.gamerepurchase.eventbusbean;

/**
 * EventBus event carrying a single message string.
 */
public class IndexRefreshBean {
    public String msg;

    public IndexRefreshBean(String msg) {
        this.msg = msg;
    }
}
