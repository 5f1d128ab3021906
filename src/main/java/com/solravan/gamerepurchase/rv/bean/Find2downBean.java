/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.solravan.gamerepurchase.rv.bean;

public class Find2downBean {
}
