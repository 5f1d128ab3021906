/*
 * Exercises the logistics screens against the test server: the home page's entry points with and
 * without a user, the shipping form's checks in order, waybill lists by status with cancel, and
 * the message list. Helpers log in through the real login screen, open pages through
 * MainActivity's nav bar, drive picker dialogs, and lay out RecyclerViews so rows can be tapped.
 * addOrder posts a waybill straight to the server, so the list tests skip the form. Tests that
 * need a user call login first and pass the returned id on.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.MainActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.FahuoActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.FahuosuccessActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.FqymessageActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.ShenfenActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.YundanActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.YundandetailsActivity;
import com.solravan.gamerepurchase.fragment.fenqiyun.FenqiyunIndexFragment;
import com.solravan.gamerepurchase.shizhefei.fragment.LazyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;
import com.solravan.gamerepurchase.utils.Urls;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7-10: logistics home, shipping, waybills, messages. */
public class LogisticsTest extends AppTestBase {

    /**
     * Always 11 characters: nextInt gives 0 to 899999998, so the suffix runs from 100000000 to
     * 999999998 and never loses a digit.
     */
    static String newPhone() {
        return "13" + (100000000 + new Random().nextInt(899999999));
    }

    /** Logs in through LoginActivity with the server's code; returns the user id stored. */
    static String login(String phone) {
        LoginActivity a = start(LoginActivity.class);
        ((EditText) a.findViewById(R.id.etPhone)).setText(phone);
        a.findViewById(R.id.tvGetcode).performClick();
        // Waits for the server to hold a code rather than for a toast, unlike LoginTest.login. The
        // method returns the value stored under "fqyuid".
        waitFor(() -> server.lastCode(phone) != null);
        ((EditText) a.findViewById(R.id.etCode)).setText(server.lastCode(phone));
        a.findViewById(R.id.tvLogin).performClick();
        waitFor(a::isFinishing);
        return ShareDataUtils.getString(a, "fqyuid", "");
    }

    /** Opens MainActivity's page by a tap on its nav item; returns that page's fragment. */
    static <F extends LazyFragment> F page(int index, Class<F> cls) {
        // Starts a fresh MainActivity on each call. The fragment is found by type among those the
        // manager holds after the tap and idle; an AssertionError names the type when none
        // matches.
        MainActivity m = start(MainActivity.class);
        ((ViewGroup) m.findViewById(R.id.nav_layout)).getChildAt(index).performClick();
        idle();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the 确定 of the dialog shown last (a picker), after setting its wheels. */
    static void confirmPicker(int... wheels) {
        // Fails unless the latest dialog is still showing. Pickers are gathered depth-first in
        // view order and the i-th argument goes to the i-th picker. So confirmPicker() keeps every
        // default, while confirmPicker(2031, 3, 9) sets the first three wheels; passing more
        // arguments than there are pickers throws. The first view with the 确定 text is the one
        // tapped.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View root = d.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        List<NumberPicker> pickers = new ArrayList<>();
        collectPickers(root, pickers);
        for (int i = 0; i < wheels.length; i++) pickers.get(i).setValue(wheels[i]);
        found.get(0).performClick();
    }

    /**
     * Does not search inside a NumberPicker, so the picker's own child views are never collected.
     */
    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectPickers(((ViewGroup) v).getChildAt(i), out);
    }

    static void tapRow(RecyclerView rv, int position) {
        // Measures the list to exactly 1080 wide and at most 1920 high, then lays it out so rows
        // are bound. A position not bound within that height has no view holder, and the click
        // throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A waybill (and its message) for that user, written straight to the server. */
    static void addOrder(String uid) throws Exception {
        // Posts the form synchronously with its own OkHttpClient and closes the response without
        // reading its status. A refused post only shows up later, in the list assertions.
        FormBody b = new FormBody.Builder().add("userid", uid).add("name", "王五").add("phone", "13800000000")
                .add("addrfrom", "江苏省  南京市  玄武区").add("addrto", "广东省  广州市  天河区").add("sendtime", "2030-01-02").build();
        new OkHttpClient().newCall(new Request.Builder().url(Urls.ADDYUNDAN).post(b).build()).execute().close();
    }

    static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        // Fails if the next started intent targets another class; otherwise it starts that class
        // with the same intent, so the extras carry over.
        Intent i = next(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    @Test
    public void homeOpensScreensByLoginState() {
        // Nav item 3 is the logistics home. While logged out, the waybill entry sends the user to
        // login, while the shipping and message entries open their screens directly.
        FenqiyunIndexFragment home = page(3, FenqiyunIndexFragment.class);
        Activity m = home.getActivity();
        assertTrue(((TextView) home.findViewById(R.id.autoTv)).getText().toString().contains("的运单"));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ivRedpoint).getVisibility());
        home.findViewById(R.id.tvYundan).performClick();
        assertEquals(LoginActivity.class.getName(), next(m).getComponent().getClassName());
        home.findViewById(R.id.tvFahuo).performClick();
        assertEquals(FahuoActivity.class.getName(), next(m).getComponent().getClassName());
        home.findViewById(R.id.tvXiaoxi).performClick();
        assertEquals(FqymessageActivity.class.getName(), next(m).getComponent().getClassName());

        // After login the waybill entry opens ShenfenActivity with type "1" only after the server
        // answers, hence the wait.
        login(newPhone());
        FenqiyunIndexFragment home2 = page(3, FenqiyunIndexFragment.class);
        home2.findViewById(R.id.tvYundan).performClick();
        waitFor(() -> shadowOf(home2.getActivity()).peekNextStartedActivity() != null);
        Intent i = next(home2.getActivity());
        assertEquals(ShenfenActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("type"));
        // the screen closed before the answer: nothing is opened
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        LoanTest.nav(c.get(), 3);
        c.get().findViewById(R.id.tvYundan).performClick();
        c.pause().stop().destroy();
        idle();
        assertEquals(null, next(c.get()));
    }

    @Test
    public void shipGoodsRefusesEachEmptyFieldThenShips() {
        // Each tap with the next field missing must give that field's refusal, in the order name,
        // phone, origin, destination, time, car type, checkbox. The toasts are read without
        // waiting, so these checks happen before any request.
        FahuoActivity a = start(FahuoActivity.class);
        TextView commit = a.findViewById(R.id.fahuocommit);
        commit.performClick();
        assertEquals("请填写姓名", toast());
        ((EditText) a.findViewById(R.id.name)).setText("李四");
        commit.performClick();
        assertEquals("请填写电话", toast());
        ((EditText) a.findViewById(R.id.phone)).setText("13912345678");
        commit.performClick();
        assertEquals("请选择始发地", toast());
        TextView from = a.findViewById(R.id.shifadi), to = a.findViewById(R.id.mudidi);
        // The place fields get their click listeners only after some setup, hence the wait before
        // tapping them.
        waitFor(() -> from.hasOnClickListeners() && to.hasOnClickListeners());
        from.performClick();
        // With no wheels set, the picker's defaults give the origin text asserted below; wheels 1,
        // 1, 2 give the destination text further down.
        confirmPicker();
        assertEquals("江苏省  南京市  玄武区", from.getText().toString());
        commit.performClick();
        assertEquals("请选择目的地", toast());
        to.performClick();
        confirmPicker(1, 1, 2);
        assertEquals("广东省  深圳市  宝安区", to.getText().toString());
        commit.performClick();
        assertEquals("请选择发货时间", toast());
        a.findViewById(R.id.rlTime).performClick();
        // The three wheels take year, month and day as given, and the field shows them
        // zero-padded: 2031, 3, 9 becomes "2031-03-09".
        confirmPicker(2031, 3, 9);
        assertEquals("2031-03-09", ((TextView) a.findViewById(R.id.time)).getText().toString());
        commit.performClick();
        assertEquals("请选择车型车长", toast());
        a.findViewById(R.id.rlCartype).performClick();
        View car = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 3 of the first list and row 4 of the second list together give the "厢式、4.2m" car
        // text.
        tapRow(car.findViewById(R.id.ry1), 3);
        tapRow(car.findViewById(R.id.ry2), 4);
        car.findViewById(R.id.tvCommit).performClick();
        assertEquals("厢式、4.2m", ((TextView) a.findViewById(R.id.cartype)).getText().toString());
        commit.performClick();
        assertEquals("请勾选", toast());
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);

        commit.performClick(); // not logged in: the server refuses
        waitFor(() -> "请先登录".equals(toast()));
        // A refused submit leaves the form open with its fields filled, so after login the same
        // screen submits again.
        assertFalse(a.isFinishing());
        login(newPhone());
        commit.performClick();
        waitFor(a::isFinishing);
        assertEquals(FahuosuccessActivity.class.getName(), next(a).getComponent().getClassName());
        RecyclerView rv = start(YundanActivity.class).findViewById(R.id.ry1); // the waybill as sent
        waitFor(() -> rv.getAdapter() != null);
        // tapRow also lays out the list, which lets texts(rv) read the first row: the chosen date
        // with the 发货 label, and the two provinces joined by a dash.
        tapRow(rv, 0);
        assertTrue(texts(rv).contains("2031-03-09  发货") && texts(rv).contains("江苏省-广东省"));
    }

    @Test
    public void waybillsByStatusAndCancel() throws Exception {
        String uid = login(newPhone());
        // A new user has no waybills, so the blank view must show.
        YundanActivity empty = start(YundanActivity.class);
        waitFor(() -> empty.findViewById(R.id.llBlank).getVisibility() == View.VISIBLE);
        addOrder(uid);
        YundanActivity list = start(YundanActivity.class);
        RecyclerView rv = list.findViewById(R.id.ry1);
        waitFor(() -> rv.getAdapter() != null);
        // One posted order gives exactly one row; its detail screen is started from the intent
        // that the tap produced.
        assertEquals(1, rv.getAdapter().getItemCount());
        tapRow(rv, 0);
        assertTrue(texts(rv).contains("江苏省-广东省"));
        YundandetailsActivity d = startNext(list, YundandetailsActivity.class);
        waitFor(() -> shows(d.getWindow().getDecorView(), "王五"));
        assertTrue(shows(d.getWindow().getDecorView(), "广东省  广州市  天河区"));
        d.findViewById(R.id.cancel).performClick();
        waitFor(d::isFinishing);

        // Each tab switch installs a new adapter, so the waits compare adapter identity, not item
        // counts.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        list.findViewById(R.id.zhichu).performClick(); // 已取消
        waitFor(() -> rv.getAdapter() != before);
        assertEquals(1, rv.getAdapter().getItemCount());
        tapRow(rv, 0);
        // A cancelled row shows its iv marker, and tapping it starts nothing.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).getVisibility());
        assertEquals(null, next(list)); // a cancelled row opens nothing
        addOrder(uid);
        RecyclerView.Adapter<?> cancelled = rv.getAdapter();
        list.findViewById(R.id.shouru).performClick(); // 进行中
        tapRow(rv, 0); // the cancelled row, shown until the answer comes, still opens nothing
        assertEquals(null, next(list));
        waitFor(() -> rv.getAdapter() != cancelled);
        // tabs switched twice before the answers: only the chosen tab's waybills, once each
        RecyclerView.Adapter<?> shown = rv.getAdapter();
        // Switches to the cancelled tab and straight back before either load answers. After the
        // new adapter appears, idle lets any late answer land. A count of one shows that only the
        // last tab's answer is used, and only once.
        list.findViewById(R.id.zhichu).performClick();
        list.findViewById(R.id.shouru).performClick();
        waitFor(() -> rv.getAdapter() != shown);
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        tapRow(rv, 0);
        // The remaining row is the order still in progress, and it opens its detail screen.
        assertEquals(YundandetailsActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void messagesListedThenCleared() throws Exception {
        String uid = login(newPhone());
        // The posted order also creates a message, which turns on the red dot on the home page.
        addOrder(uid);
        FenqiyunIndexFragment home = page(3, FenqiyunIndexFragment.class);
        View dot = home.findViewById(R.id.ivRedpoint);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.tvXiaoxi).performClick();
        // The dot becomes GONE as soon as the message entry is tapped, before the message screen
        // starts; while logged out it was INVISIBLE.
        assertEquals(View.GONE, dot.getVisibility());
        FqymessageActivity msgs = startNext(home.getActivity(), FqymessageActivity.class);
        RecyclerView rv = msgs.findViewById(R.id.ry);
        waitFor(() -> rv.getAdapter() != null);
        tapRow(rv, 0);
        // The first message includes "发货成功". Clearing the list finishes the screen.
        assertTrue(texts(rv).contains("发货成功"));
        msgs.findViewById(R.id.clear).performClick();
        waitFor(msgs::isFinishing);

        addOrder(uid); // after clearing, only the new message is listed
        FqymessageActivity again = start(FqymessageActivity.class);
        RecyclerView rv2 = again.findViewById(R.id.ry);
        waitFor(() -> rv2.getAdapter() != null);
        // Exactly one row: the message from the order posted after clearing.
        assertEquals(1, rv2.getAdapter().getItemCount());
    }
}
