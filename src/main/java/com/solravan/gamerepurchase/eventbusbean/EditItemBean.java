package com.solravan.gamerepurchase.eventbusbean;

/**
 * EventBus event carrying a single message string.
 */
public class EditItemBean {
    public String msg;

    public EditItemBean(String msg) {
        this.msg = msg;
    }
}
