/*
 * Checks the review-mode home screen, plus the help, about and LayoutBar pieces. The home test
 * taps through the three nav pages. Each entry must start its screen, and the news page must list
 * three server items, where a tap opens the web screen with that item's title and URL. Views are
 * laid out at a fixed 1080 by 1920 so RecyclerView rows are bound before text is searched or rows
 * are clicked.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solravan.gamerepurchase.activity.AboutActivity;
import com.solravan.gamerepurchase.activity.FangdaijisuanActivity;
import com.solravan.gamerepurchase.activity.FankuiActivity;
import com.solravan.gamerepurchase.activity.GeshuiActivity;
import com.solravan.gamerepurchase.activity.HelpActivity;
import com.solravan.gamerepurchase.activity.HomeFlaseActivity;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.shizhefei.view.indicator.slidebar.LayoutBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 21 (review-mode home), 22 (help and about) and 23 (LayoutBar). */
public class ReviewHomeTest extends AppTestBase {

    @Test
    public void homePagesOpenTheirScreens() {
        // idle lets the first page finish its setup before its entries are tapped.
        HomeFlaseActivity h = start(HomeFlaseActivity.class);
        idle();
        // 首页
        assertOpens(h, R.id.tvFangdai, FangdaijisuanActivity.class);
        assertOpens(h, R.id.tvGeshui, GeshuiActivity.class);
        // 资讯: the news from the server; a tap opens the page under its title
        ViewGroup nav = h.findViewById(R.id.nav_layout);
        nav.getChildAt(1).performClick();
        final RecyclerView rv = h.findViewById(R.id.rv);
        // The news list is filled from the server, so the wait needs both the adapter and its
        // three items.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        lay(rv);
        assertTrue(shows(rv, "房贷等额本息与等额本金的区别"));
        assertTrue(shows(rv, "两种还款方式的月供和总利息各有不同。"));
        // Row 1 must open the web screen with that item's title and a URL ending in page/n2.html.
        // Starting the screen with the same intent must show the title and load exactly that URL.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = next(h);
        assertEquals(NewwebviewAcitivity.class.getName(), web.getComponent().getClassName());
        assertEquals("房贷等额本息与等额本金的区别", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("page/n2.html"));
        Activity w = start(NewwebviewAcitivity.class, web);
        assertTrue(shows(w.getWindow().getDecorView(), "房贷等额本息与等额本金的区别"));
        WebView view = w.findViewById(R.id.webview);
        assertEquals(web.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        // 我的
        nav.getChildAt(2).performClick();
        idle();
        assertOpens(h, R.id.tvHelp, HelpActivity.class);
        assertOpens(h, R.id.tvFankui, FankuiActivity.class);
        assertOpens(h, R.id.tvAbout, AboutActivity.class);
    }

    @Test
    public void helpAndAboutShowTheirContent() {
        HelpActivity help = start(HelpActivity.class);
        RecyclerView rv = help.findViewById(R.id.rv_secendflase);
        // Laid out at full height so all six help rows are bound before shows() searches them.
        lay(rv);
        View root = help.getWindow().getDecorView();
        assertTrue(shows(root, "帮助中心"));
        for (String s : new String[]{"多久可以收到帐号回购款?", "我们会在用户确定下单，帐号验收通过后结算给用户。",
                "帐号信息填写", "请如实填写帐号的信息，以方便评估", "帐号安全问题", "游戏帐号回购是国内专业的游戏帐号回收平台，请用户放心。"}) {
            assertTrue(s, shows(rv, s));
        }
        help.findViewById(R.id.back).performClick();
        assertTrue(help.isFinishing());

        AboutActivity about = start(AboutActivity.class);
        root = about.getWindow().getDecorView();
        assertTrue(shows(root, "关于我们"));
        // The text checked here comes from the app_name string resource, so this check follows any
        // change to it.
        assertTrue(shows(root, about.getString(R.string.app_name)));
        assertTrue(shows(root, "本应用提供房贷计算、个税计算和行业资讯等实用工具"));
    }

    @Test
    public void layoutBarTakesTheTabSizeWhereItsLayoutLeavesItOpen() {
        // item_index_details: width match_parent (open), height 56dp (fixed)
        LayoutBar bar = new LayoutBar(RuntimeEnvironment.getApplication(), R.layout.item_index_details);
        // Converts 56dp to pixels: 56 times the density, rounded. At density 1.0 that is 56 and at
        // 1.5 it is 84, whatever argument getHeight receives.
        int fixed = Math.round(56 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        // A dimension left open takes the size passed in and writes it to the slide view's layout
        // params. A fixed dimension ignores the argument, as getHeight(10) shows.
        assertEquals(240, bar.getWidth(240));
        assertEquals(240, bar.getSlideView().getLayoutParams().width);
        assertEquals(fixed, bar.getHeight(10));
        assertEquals(fixed, bar.getSlideView().getLayoutParams().height);
        // item_help: height wrap_content, also open
        bar = new LayoutBar(RuntimeEnvironment.getApplication(), R.layout.item_help);
        // wrap_content also counts as open, so 30 comes back as given.
        assertEquals(30, bar.getHeight(30));
        assertEquals(30, bar.getSlideView().getLayoutParams().height);
    }

    /**
     * If the click starts nothing, next(a) gives null and this throws a NullPointerException
     * instead of a readable assertion message.
     */
    private static void assertOpens(Activity a, int id, Class<?> cls) {
        a.findViewById(id).performClick();
        assertEquals(cls.getName(), next(a).getComponent().getClassName());
    }

    private static void lay(View v) {
        // Unlike tapRow in LogisticsTest, the height here is exact, so the view always takes the
        // full 1920 pixels.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
