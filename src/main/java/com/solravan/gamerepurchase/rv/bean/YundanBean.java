/*
 * Plain record of five public String fields with no behaviour.
 */
package com.solravan.gamerepurchase.rv.bean;

public class YundanBean {
    public String time;
    public String diqu;
    public String danhao;
    public String isFahuo;
    public String id;


}
