/*
 * Holds the request addresses the app calls, as string constants built when the class loads. Most
 * join SERVER with a relative path, while DAIKUANLIST and INDEXCONF join SHOP instead. Both bases
 * are read once from system properties during class initialization, so setting either property
 * after this class has loaded has no effect on any address. No method here builds URLs at call
 * time; callers read these fields directly.
 */
package com.solravan.gamerepurchase.utils;

public class Urls {
    /**
     * Every endpoint below except DAIKUANLIST is SERVER plus a relative path. SERVER therefore
     * keeps its trailing slash, and the paths start without one. The setting "server" points it
     * elsewhere, e.g. -Dserver=http://127.0.0.1:8080/
     */
    public static final String SERVER = System.getProperty("server", "https://api.lendapp.example/");
    /**
     * Not joined to either base; it is a fixed string unaffected by the server or shop settings.
     */
    public static final String MD5STRING = "MD5_SALT_PLACEHOLDER";


    /**
     * #短信验证码接口地址
     */

    public static final String SENDMSM = SERVER + "api/user/sms.html";

    //登录
    public static final String LOGIN = SERVER + "api/user/login.html";

    public static final String GETCODE = SERVER + "api/user/sendsms.html";


    public static final String ALLINFO = SERVER + "api/info/edit.html";

    public static final String ADDYUNDAN = SERVER + "api/order/add.html";

    public static final String ADDLIST = SERVER + "api/huajianji/add.html";
    public static final String HOME = SERVER + "api/huajianji/home.html";

//    新闻资讯
    public static final String NEWS = SERVER + "api/news/list.html";
    /**
     * NEWSDETAILS and CLICK resolve to the same address, so editing one path does not carry over
     * to the other.
     */
    public static final String NEWSDETAILS = SERVER + "api/product/click.html";

    public static final String YUNDANLIST = SERVER + "api/order/list.html";

    public static final String YUNDANDETAILS = SERVER + "api/order/detail.html";

    /**
     * The cun paths have no .html suffix, unlike most others; each path is sent exactly as
     * written.
     */
    public static final String DELETE = SERVER + "api/cun/delete";

    public static final String DELETEZHANGDAN = SERVER + "api/huajianji/delete.html";

    public static final String ZHANGDANLIST = SERVER + "api/huajianji/zhandan.html";

    public static final String YUNDANEDIT = SERVER + "api/order/edit.html";

    public static final String CUNLIST = SERVER + "api/cun/list";

    public static final String ADDCUNKUAN = SERVER + "api/cun/add";

    public static final String ADDITEM = SERVER + "api/cun/additem";

    public static final String DETAILS = SERVER + "api/huajianji/detail.html";

    public static final String CUNDETAILS = SERVER + "api/cun/detail";

    public static final String COMPLATE = SERVER + "api/cun/complate";

    public static final String MODIFY = SERVER + "api/cun/edit";

    //获取服务器时间
    public static final String SWITCH = SERVER + "api/user/serverdate.html";

    public static final String EDIT = SERVER + "api/huajianji/edit.html";

    public static final String CLICK = SERVER + "api/product/click.html";

    /**
     * This is an absolute address on another host. It does not change with SERVER; the setting
     * "shop" points that host elsewhere.
     */
    public static final String SHOP = System.getProperty("shop", "https://www.loanshop.example/");
    /**
     * DAIKUANLIST and INDEXCONF both move with the shop setting and stay put when SERVER changes.
     */
    public static final String DAIKUANLIST = SHOP + "ShopV2/Product/getProductList.html";
    public static final String INDEXCONF = SHOP + "ShopV2/Config/getIndexConfv2.html";

    /**
     * These join SERVER again, so the server setting moves them along with the earlier ones.
     */
    public static final String KAIGUAN = SERVER + "api/huajianji/faxian.html";
    public static final String ICONLIST = SERVER + "api/huajianji/icons.html";
    public static final String CLICKLIST = SERVER + "api/product/mylist.html";
    public static final String SECENDLIST = SERVER + "api/product/list.html";
    public static final String MESSAGELIST = SERVER + "api/msg/index.html";
    public static final String CLEARMESSAGE = SERVER + "api/msg/del.html";
    public static final String REDPOINT = SERVER + "api/msg/red.html";




}
