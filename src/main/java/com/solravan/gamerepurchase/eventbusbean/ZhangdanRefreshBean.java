package com.solravan.gamerepurchase.eventbusbean;

/**
 * EventBus event carrying a single message string.
 */
public class ZhangdanRefreshBean {
    public String msg;

    public ZhangdanRefreshBean(String msg) {
        this.msg = msg;
    }
}
