/*
 * Plain record of seven public String fields, where amount is kept as text, not a number.
 */
package com.solravan.gamerepurchase.rv.bean;

public class Find2Bean {
    public String name;
    public String id;
    public String amount;
    public String createon;
    public String img;
    public String tixingdate;
    public String amountcun;

}
