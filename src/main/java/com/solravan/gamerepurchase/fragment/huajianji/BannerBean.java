/*
 * Holds one banner's id, image link, target link and title from the server.
 */
package com.solravan.gamerepurchase.fragment.huajianji;

public class BannerBean {
    public String id;
    public String img_url;
    public String redirect_url;
    public String title;
}
