package com.solravan.gamerepurchase.eventbusbean;

/**
 * EventBus event: the row at position of a single-choice list was checked.
 */
public class CheckboxEvent1Bean {
    public String msg;
    public int position;

    public CheckboxEvent1Bean(String msg, int position) {
        this.msg = msg;
        this.position = position;
    }
}
