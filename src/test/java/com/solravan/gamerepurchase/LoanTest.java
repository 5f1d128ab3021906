/*
 * Checks the product pages reached through MainActivity's menu, the loans page at index 7, and the
 * web screen they open. The static helpers are shared with other tests. nav taps a menu entry and
 * lays out the window; rows and tap read and press list rows after a 1080 by 1920 layout;
 * assertOpens checks an intent aimed at NewwebviewAcitivity. opened asks the server's CLICKLIST
 * endpoint what a user has opened. Click records arrive on the server later, so tests poll opened
 * before relying on them. The logged-in user is read from ShareDataUtils under "uid".
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.MainActivity;
import com.solravan.gamerepurchase.activity.NewwebviewAcitivity;
import com.solravan.gamerepurchase.fragment.TrueoneFragment;
import com.solravan.gamerepurchase.fragment.TruethreeFragment;
import com.solravan.gamerepurchase.fragment.TruetwoFragment;
import com.solravan.gamerepurchase.fragment.huajianji.DaikuanFragment;
import com.solravan.gamerepurchase.fragment.huajianji.Daikuanlist1Fragment;
import com.solravan.gamerepurchase.fragment.huajianji.Daikuanlist2Fragment;
import com.solravan.gamerepurchase.fragment.huajianji.Daikuanlist3Fragment;
import com.solravan.gamerepurchase.fragment.huajianji.Daikuanlist4Fragment;
import com.solravan.gamerepurchase.fragment.huajianji.Daikuanlist5Fragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.utils.Urls;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2, 3, 4, 6 and 20: the product pages of MainActivity and the web page they open. */
public class LoanTest extends AppTestBase {

    // ---- small helpers for the pages of MainActivity ----
    static void layout(Activity a) {
        // Lays out the whole window, unlike Screens.layout, which handles one view. Lists nested
        // inside pages then get their row views.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void nav(Activity main, int i) {
        ((ViewGroup) main.findViewById(R.id.nav_layout)).getChildAt(i).performClick();
        // idle lets the page switch finish before the window is laid out for the new page.
        idle();
        layout(main);
    }

    static <F extends Fragment> F page(FragmentActivity a, Class<F> c) {
        return Screens.fragment(a, c);
    }

    /** The text of view textId in each row, once the list has rows. */
    static List<String> rows(Activity a, Fragment f, int listId, int textId) {
        // The layout and lookup are repeated on each poll because the list and its adapter appear
        // only after data arrives. The poll ends once at least one row view exists.
        waitFor(() -> {
            layout(a);
            RecyclerView rv = list(f, listId);
            return rv != null && rv.getAdapter() != null && rv.getChildCount() > 0;
        });
        List<String> out = new ArrayList<>();
        RecyclerView rv = list(f, listId);
        // Reads the laid-out child views, not the adapter, so rows outside the 1920-pixel height
        // are not returned.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    /** Taps row i of the list the way a user does; returns what the screen started. */
    static Intent tap(Activity a, RecyclerView rv, int i) {
        // Scrolling and laying out again binds a holder for row i. Without that,
        // findViewHolderForAdapterPosition can return null for a row off screen.
        rv.scrollToPosition(i);
        layout(a);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
        return next(a);
    }

    static RecyclerView list(Fragment f, int id) {
        return (RecyclerView) f.getView().findViewById(id);
    }

    static void assertOpens(Intent i, String title, String page) {
        assertEquals(NewwebviewAcitivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        assertTrue(i.getStringExtra("url"), i.getStringExtra("url").endsWith(page));
    }

    /** What the server holds as opened by this user (to wait for the click record to arrive). */
    static String opened(String uid) {
        try {
            // setDoOutput makes this a POST whose body is "uid=" plus the id. getInputStream then
            // sends it and reads the whole reply as UTF-8.
            HttpURLConnection c = (HttpURLConnection) new URL(Urls.CLICKLIST).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("uid=" + uid).getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any network or read error fails the test instead of being returned as text.
            throw new AssertionError(e);
        }
    }

    static String uid() {
        // An empty string means no user is logged in.
        return ShareDataUtils.getString(RuntimeEnvironment.getApplication(), "uid", "");
    }

    // ---- the jobs ----

    @Test
    public void homePageShowsServerLinesAndOpensThem() {
        LoginTest.login(LoginTest.phone());
        MainActivity main = start(MainActivity.class);
        TrueoneFragment home = page(main, TrueoneFragment.class);
        // Each of the three lists shows two names, in the server's order.
        assertEquals(Arrays.asList("闪电借", "信用花"), rows(main, home, R.id.ry1, R.id.name));
        assertEquals(Arrays.asList("随心贷", "小额通"), rows(main, home, R.id.ry2, R.id.name));
        assertEquals(Arrays.asList("好借钱包", "周转易"), rows(main, home, R.id.ry3, R.id.name));

        // The first child of the banner container is its RecyclerView, and it holds two banners.
        RecyclerView banner = (RecyclerView) ((ViewGroup) home.getView().findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getItemCount());
        assertOpens(tap(main, banner, 1), "理财小课堂", "page/banner2.html");

        assertOpens(tap(main, list(home, R.id.ry3), 1), "周转易", "page/p6.html");
        final String uid = uid();
        // uid is read once after login, and the test waits until the tap on "周转易" has been
        // recorded for that user.
        waitFor(() -> opened(uid).contains("周转易"));

        home.getView().findViewById(R.id.more2).performClick();
        idle();
        // more2 moves the pager to item 1, the second page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** Also the click-position rule: row N of the list opens product N. */
    @Test
    public void productListOpensTheTappedProduct() {
        MainActivity main = start(MainActivity.class);
        nav(main, 1);
        TruetwoFragment two = page(main, TruetwoFragment.class);
        String[] names = {"闪电借", "信用花", "随心贷", "小额通", "好借钱包", "周转易"};
        rows(main, two, R.id.rytwo, R.id.name);
        assertEquals(names.length, list(two, R.id.rytwo).getAdapter().getItemCount());
        // Row i must open product i with page p(i+1): row 0 opens p1.html, and row 5 opens
        // p6.html.
        for (int i = names.length - 1; i >= 0; i--) {
            assertOpens(tap(main, list(two, R.id.rytwo), i), names[i], "page/p" + (i + 1) + ".html");
        }
        rebindsLikeNew(list(two, R.id.rytwo), R.id.tip); // a row with a tip after one without
    }

    @Test
    public void myProductsShowsWhatThisUserOpened() {
        LoginTest.login(LoginTest.phone());
        final String uid = uid();
        MainActivity main = start(MainActivity.class);
        nav(main, 1);
        TruetwoFragment two = page(main, TruetwoFragment.class);
        rows(main, two, R.id.rytwo, R.id.name);
        tap(main, list(two, R.id.rytwo), 0);
        // Each tap is waited on separately, so both records exist before the "my products" page is
        // shown.
        waitFor(() -> opened(uid).contains("闪电借"));
        tap(main, list(two, R.id.rytwo), 2);
        waitFor(() -> opened(uid).contains("随心贷"));

        nav(main, 2);
        TruethreeFragment three = page(main, TruethreeFragment.class);
        // The two opened products are listed latest first, so row 1 is "闪电借" and opens p1.html.
        assertEquals(Arrays.asList("随心贷", "闪电借"), rows(main, three, R.id.rytwo, R.id.name));
        assertOpens(tap(main, list(three, R.id.rytwo), 1), "闪电借", "page/p1.html");
        nav(main, 0);
        ((ViewGroup) main.findViewById(R.id.nav_layout)).getChildAt(2).performClick();
        // Tapped right after switching back, before the list refreshes, so the row from before
        // must still open its product.
        LogisticsTest.tapRow(list(three, R.id.rytwo), 1); // shown again: the old rows work until the answer
        assertOpens(next(main), "闪电借", "page/p1.html");

        // With "uid" cleared, a row tap leads to LoginActivity instead of the web screen.
        ShareDataUtils.setString(main, "uid", "");
        assertEquals(LoginActivity.class.getName(), tap(main, list(three, R.id.rytwo), 0).getComponent().getClassName());
    }

    @Test
    public void webPageShowsTheUrlUnderItsTitle() {
        String url = Urls.SERVER + "page/p3.html";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewwebviewAcitivity.class)
                .putExtra("url", url).putExtra("title", "随心贷");
        NewwebviewAcitivity web = start(NewwebviewAcitivity.class, i);
        assertEquals("随心贷", ((TextView) web.findViewById(R.id.header_title)).getText().toString());
        // The web view must load the exact url from the intent, and the header shows the title
        // extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void loansPageShowsNoticesBannersAndFilteredTabs() {
        // The controller is kept so the activity can be recreated later in the test.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        nav(main, 7);
        DaikuanFragment loans = page(main, DaikuanFragment.class);
        final TextView notice = (TextView) loans.getView().findViewById(R.id.autoTv);
        waitFor(() -> notice.getText().toString().contains("借款成功"));
        RecyclerView banner = (RecyclerView) ((ViewGroup) loans.getView().findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getItemCount());
        // without "hjjuid" a banner tap asks to log in
        assertEquals(LoginActivity.class.getName(), tap(main, banner, 0).getComponent().getClassName());

        ViewGroup tabs = (ViewGroup) ((ViewGroup) loans.getView().findViewById(R.id.stl)).getChildAt(0);
        // Five tabs, each backed by its own fragment class in the same order.
        assertEquals(Arrays.asList("新口子", "通过率高", "5000以内", "5000-2万", "2万以上"), texts(tabs));
        List<Class<? extends Fragment>> grids = Arrays.asList(Daikuanlist1Fragment.class, Daikuanlist2Fragment.class,
                Daikuanlist3Fragment.class, Daikuanlist4Fragment.class, Daikuanlist5Fragment.class);
        // Tabs 0 and 1 list the same six products in different orders, and tabs 2 to 4 list two
        // each.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("安心贷", "极速贷", "大额通", "小花借", "月月借", "企业周转"),
                Arrays.asList("极速贷", "小花借", "月月借", "安心贷", "大额通", "企业周转"),
                Arrays.asList("极速贷", "小花借"),
                Arrays.asList("安心贷", "月月借"),
                Arrays.asList("大额通", "企业周转"));
        for (int t = 0; t < 5; t++) {
            tabs.getChildAt(t).performClick();
            idle();
            assertEquals(expected.get(t), rows(main, page(main, grids.get(t)), R.id.ry3, R.id.tvName));
        }
        Fragment grid = page(main, Daikuanlist4Fragment.class);
        // Before login, row 1 of the fourth tab ("月月借") leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), tap(main, list(grid, R.id.ry3), 1).getComponent().getClassName());

        LoginTest.login(LoginTest.phone());
        // After login the same row opens l104.html, and banner 1 opens b202.html.
        assertOpens(tap(main, list(grid, R.id.ry3), 1), "月月借", "page/l104.html");
        assertOpens(tap(main, banner, 1), "大额专区", "page/b202.html");
        // a tab the pager dropped is built again when shown; each product still shows once
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals(expected.get(0), rows(main, page(main, grids.get(0)), R.id.ry3, R.id.tvName));
        // the screen made again, as on turning, while another page is shown: the tab shows its products again
        nav(main, 0);
        // Recreating while index 0 is shown, then returning to index 7, must rebuild the first tab
        // with the same products.
        c.recreate();
        nav(c.get(), 7);
        assertEquals(expected.get(0), rows(c.get(), page(c.get(), grids.get(0)), R.id.ry3, R.id.tvName));
    }
}
