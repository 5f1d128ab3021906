/*
 * Covers the ledger page at menu index 5 of MainActivity. The tests add an entry through
 * IconActivity and ShouruorZhichuActivity, view, change and delete it, check the month list on the
 * second tab, refuse bad amounts, split totals by income and expense, and keep reminder settings.
 * The Screens base class starts each screen from the intent the previous one recorded and holds
 * its controller. That lets finished screens be stopped and destroyed as the system would, and
 * anything left over be torn down after each test. Screens logs in with a fresh number for each
 * call, using the code the test server issued.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solravan.gamerepurchase.activity.IconActivity;
import com.solravan.gamerepurchase.activity.JizhangshezhiActivity;
import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.MainActivity;
import com.solravan.gamerepurchase.activity.ShouruorZhichuActivity;
import com.solravan.gamerepurchase.activity.ShouruorZhichuActivity2;
import com.solravan.gamerepurchase.activity.ZhangdanDetailsActivity;
import com.solravan.gamerepurchase.fragment.huajianji.JizhangFragment;
import com.solravan.gamerepurchase.fragment.huajianji.ZhangdanFragment;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14-16: the ledger page of MainActivity (记账 and 账单 tabs), its entry screens and reminder settings. */
public class LedgerTest extends Screens {

    /**
     * One expense goes all the way through: the grid, the form, the day list, details, a change,
     * then deletion, with the 记账 totals checked after each step.
     */
    @Test
    public void entryIsWrittenShownChangedAndDeleted() {
        login();
        MainActivity main = page(5);
        JizhangFragment jz = fragment(main, JizhangFragment.class);
        jz.findViewById(R.id.tvJiyibi).performClick();
        IconActivity icons = open(next(main));
        // Switching to the expense grid makes cell 2 start the form with zhifuleixing "2" and with
        // the cell's first text as its type.
        icons.findViewById(R.id.zhichu).performClick();
        RecyclerView grid = (RecyclerView) icons.findViewById(R.id.ryZhichu);
        tapRow(grid, 2);
        Intent add = next(icons);
        assertEquals("2", add.getStringExtra("zhifuleixing"));
        assertEquals(texts(grid.findViewHolderForAdapterPosition(2).itemView).get(0), add.getStringExtra("type"));
        ShouruorZhichuActivity form = open(add);
        save(form, "35.5", "午饭");
        RecyclerView days = (RecyclerView) jz.findViewById(R.id.ry);
        // The expense total shows the plain amount, while the day list shows it with a minus sign
        // as "-35.5", beside the note and the category.
        waitFor(() -> text(jz.getView(), R.id.tvZhichu).equals("35.5"));
        layout(days);
        assertTrue(shows(days, "-35.5") && shows(days, "午饭") && shows(days, add.getStringExtra("type")));

        // Each day row holds its own ryItem list of entries. With a single entry, row 0 of the
        // outer list and row 0 of its inner list are that entry.
        RecyclerView entries = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ryItem);
        tapRow(entries, 0);
        ZhangdanDetailsActivity details = open(next(main));
        // Built by hand with id "none", so this details screen gets nothing back. Its commit then
        // starts nothing, and its error layout can be driven directly.
        ZhangdanDetailsActivity failed = open(new Intent(main, ZhangdanDetailsActivity.class).putExtra("id", "none"));
        failed.findViewById(R.id.commit).performClick(); // no details came: nothing to change
        assertNull(next(failed));
        failed.setRetryText("没有网络");
        failed.toggleErrorLayout(true);
        assertTrue(shows(failed.getWindow().getDecorView(), "没有网络"));
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.money).equals("35.5"));
        details.findViewById(R.id.commit).performClick();
        ShouruorZhichuActivity2 change = open(next(details));
        // The change form opens already filled with the current amount.
        assertEquals("35.5", text(change.getWindow().getDecorView(), R.id.etAmount));
        save(change, "40", "午饭");
        waitFor(() -> text(jz.getView(), R.id.tvZhichu).equals("40"));

        // The day list is laid out again after the change because its holders were rebound.
        layout(days);
        tapRow((RecyclerView) days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ryItem), 0);
        ZhangdanDetailsActivity again = open(next(main));
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.money).equals("40"));
        // The header's right image deletes the entry. The screen finishes with "删除成功", the expense
        // total goes back to "0" and the day list has no rows.
        again.findViewById(R.id.header_right_img).performClick();
        waitFor(again::isFinishing);
        assertEquals("删除成功", toast());
        waitFor(() -> text(jz.getView(), R.id.tvZhichu).equals("0") && days.getAdapter().getItemCount() == 0);
    }

    @Test
    public void billsShowMonthRowsAndFollowChanges() {
        login();
        MainActivity main = page(5);
        // The first child of stl1 holds the tab views, so child 1 is the second tab, 账单.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl1)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        RecyclerView months = (RecyclerView) fragment(main, ZhangdanFragment.class).findViewById(R.id.ry);
        waitFor(() -> months.getAdapter() != null);
        assertEquals(0, months.getAdapter().getItemCount());
        // The form is started directly through entry, skipping IconActivity, and saved with an
        // empty note.
        save(open(entry("2", "餐饮")), "30", "");
        waitFor(() -> months.getAdapter().getItemCount() == 1);
        layout(months);
        // Builds the month title from the current YearMonth: its YYYY-MM form becomes YYYY年MM月,
        // keeping the two-digit month.
        String title = YearMonth.now().toString().replace("-", "年") + "月";
        assertTrue(texts(months).toString(), shows(months, title) && shows(months, "-30"));

        // made again, as on turning, while another page is shown: the 记账 tab shows again
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Going to index 5 and then to index 0 means the ledger is not the page shown when the
        // activity is recreated.
        LoanTest.nav(c.get(), 5);
        LoanTest.nav(c.get(), 0);
        c.recreate();
        LoanTest.nav(c.get(), 5);
        assertTrue(shows(c.get().findViewById(R.id.tab_viewpager1), "记一笔"));
        // This controller was built outside open, so closeAll does not know it and it is torn down
        // here.
        c.pause().stop().destroy();
    }

    @Test
    public void badEntriesRefusedAndTotalsSplitByType() {
        login();
        MainActivity main = page(5);
        JizhangFragment jz = fragment(main, JizhangFragment.class);
        ShouruorZhichuActivity form = open(entry("2", "餐饮"));
        // An empty amount gives "请填写信息". Both "0" and "1.2.3" give "请输入正确的金额", and the form stays
        // open each time.
        for (String bad : new String[]{"", "0", "1.2.3"}) {
            // The toast record is reset on every pass so toast() reflects only this attempt.
            ShadowToast.reset();
            set(form, R.id.etAmount, bad);
            form.findViewById(R.id.tvCommit).performClick();
            waitFor(() -> toast() != null);
            assertEquals(bad.isEmpty() ? "请填写信息" : "请输入正确的金额", toast());
            assertFalse(form.isFinishing());
        }
        save(form, "30", "");
        // The "其他" cell needs a typed category. With only an amount, commit gives "请填写信息" until
        // etCategory is filled.
        ShouruorZhichuActivity other = open(entry("1", "其他"));
        ShadowToast.reset();
        set(other, R.id.etAmount, "100");
        other.findViewById(R.id.tvCommit).performClick();
        assertEquals("请填写信息", toast());
        set(other, R.id.etCategory, "奖金");
        save(other, "100", "年终");
        waitFor(() -> text(jz.getView(), R.id.tvShouru).equals("100"));
        assertEquals("30", text(jz.getView(), R.id.tvZhichu));
        RecyclerView days = (RecyclerView) jz.findViewById(R.id.ry);
        layout(days);
        // The day header shows both totals. The income entry shows "+100" and the typed category
        // "奖金" in place of "其他".
        assertTrue(shows(days, "收入：100    支出：30") && shows(days, "+100") && shows(days, "奖金"));
        // an entry with a note after one without, in a recycled row
        rebindsLikeNew((RecyclerView) days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ryItem), R.id.title, R.id.ll);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl1)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        RecyclerView months = (RecyclerView) fragment(main, ZhangdanFragment.class).findViewById(R.id.ry);
        waitFor(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 1);
        layout(months);
        // The month row shows the net 70, which is income 100 minus expense 30.
        assertTrue(texts(months).toString(), shows(months, "70"));
    }

    @Test
    public void reminderSettingsKeptOnStop() {
        // No login here: the settings screen is reached without one.
        MainActivity main = page(5);
        fragment(main, JizhangFragment.class).findViewById(R.id.tvShezhi).performClick();
        Intent settings = next(main);
        JizhangshezhiActivity s = open(settings);
        // The time, repeat and note rows stay hidden until the switch is turned on.
        assertEquals(View.GONE, s.findViewById(R.id.lllayout).getVisibility());
        s.findViewById(R.id.ivSwitch).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.lllayout).getVisibility());
        s.findViewById(R.id.rlDatetext).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = all(time.getWindow().getDecorView(), NumberPicker.class);
        // The first wheel is the hour and the second the minute, so 8 and 30 later read "08:30"
        // with zero padding.
        wheels.get(0).setValue(8);
        wheels.get(1).setValue(30);
        time.findViewById(R.id.tv_finish).performClick();
        s.findViewById(R.id.rlZhouqi).performClick();
        Dialog repeat = ShadowDialog.getLatestDialog();
        // Value 3 on the first wheel of the repeat dialog later reads "周三".
        all(repeat.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(3);
        // The confirm control is found by its text "确定", since no id is used for it here.
        for (TextView t : all(repeat.getWindow().getDecorView(), TextView.class))
            if (t.getText().toString().equals("确定")) t.performClick();
        set(s, R.id.rlBeizhutext, "交房租");
        // Back finishes the screen, and closeFinished then takes it through stop and destroy. That
        // is the point where the test expects the settings to be kept.
        s.onBackPressed();
        closeFinished();

        // The same recorded intent opens a new screen that must show the kept values.
        JizhangshezhiActivity kept = open(settings);
        View root = kept.getWindow().getDecorView();
        assertEquals(View.VISIBLE, kept.findViewById(R.id.lllayout).getVisibility());
        assertEquals("08:30", text(root, R.id.rlDatetext));
        assertEquals("周三", text(root, R.id.rlZhouqitext));
        assertEquals("交房租", text(root, R.id.rlBeizhutext));
        kept.findViewById(R.id.ivSwitch).performClick();
        kept.onBackPressed();
        closeFinished();
        // Turning the switch off is kept as well, so a third screen hides the rows again.
        assertEquals(View.GONE, open(settings).findViewById(R.id.lllayout).getVisibility());
    }

    /** The form IconActivity opens for a cell of the given grid ("1" income, "2" expense). */
    private static Intent entry(String moneytype, String category) {
        // Only the exact text "其他" marks the free category, and the title is then "其他". Otherwise
        // it is "收入" for "1" and "支出" for any other type. For example, entry("2", "餐饮") gives
        // isQita "0" and title "支出", and entry("1", "其他") gives isQita "1" and title "其他".
        boolean qita = category.equals("其他");
        return new Intent(RuntimeEnvironment.getApplication(), ShouruorZhichuActivity.class)
                .putExtra("isQita", qita ? "1" : "0").putExtra("title", qita ? "其他" : moneytype.equals("1") ? "收入" : "支出")
                .putExtra("type", category).putExtra("zhifuleixing", moneytype).putExtra("icon", server.url() + "img/x.png");
    }

    /**
     * Waits for the form to finish. A refused amount leaves it open, so the wait then does not end
     * in success.
     */
    private static void save(ShouruorZhichuActivity form, String amount, String comments) {
        set(form, R.id.etAmount, amount);
        set(form, R.id.etComments, comments);
        form.findViewById(R.id.tvCommit).performClick();
        waitFor(form::isFinishing);
    }
}

/** Screens opened as the system would, logged in through LoginActivity; shared by the ledger and savings tests. */
abstract class Screens extends AppTestBase {
    /**
     * Static counter seeded from nanoTime below 10^7, so each login in one JVM gets a new number
     * and separate runs are unlikely to share one.
     */
    private static long phones = System.nanoTime() % 10000000L;
    /**
     * The controllers started by this test instance, kept so that closeFinished and closeAll can
     * reach them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the activity the intent names. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        // A null intent means the previous step started nothing.
        assertNotNull("no screen opened", intent);
        try {
            // The cast is unchecked, so the caller's T must match the intent's target, or a
            // ClassCastException shows up where the result is used.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            opened.add(c);
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            // A target class missing from the class path becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /** Takes finished screens through stop and destroy, as the system does. */
    void closeFinished() {
        // Only screens that are finishing and not yet destroyed are closed, so repeated calls skip
        // those already handled. idle then runs the work they posted.
        for (ActivityController<?> c : opened)
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        idle();
    }

    @After
    public void closeAll() {
        // After each test, every screen not yet destroyed is torn down, whether or not it was
        // finishing.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    void login() {
        // Builds an 11-digit number: with phones at 42, the number is "166" + 10000042, which
        // gives "16610000042".
        String phone = "166" + (10000000 + phones++);
        LoginActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        set(a, R.id.etPhone, phone);
        a.findViewById(R.id.tvGetcode).performClick();
        // The code is taken from the test server once it holds one for this phone.
        waitFor(() -> server.lastCode(phone) != null);
        set(a, R.id.etCode, server.lastCode(phone));
        a.findViewById(R.id.tvLogin).performClick();
        waitFor(a::isFinishing);
        closeFinished();
    }

    /** MainActivity with the given page tapped in its menu. */
    MainActivity page(int index) {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.nav_layout)).getChildAt(index).performClick();
        idle();
        return main;
    }

    /** The page of that class, or a tab page that a page holds. */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Looks at top-level fragments, then one level of child fragments under each. The first
        // match wins, and deeper nesting is not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment t : f.getChildFragmentManager().getFragments()) if (cls.isInstance(t)) return cls.cast(t);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void layout(View v) {
        // Uses a fixed 1080 by 1920 exact size so a RecyclerView creates and binds its visible
        // rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static void tapRow(RecyclerView ry, int position) {
        // Waits until the adapter holds more items than position, then lays the list out so the
        // holder at that position exists before it is tapped.
        waitFor(() -> ry.getAdapter() != null && ry.getAdapter().getItemCount() > position);
        layout(ry);
        ry.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static <V extends View> List<V> all(View v, Class<V> cls) {
        List<V> out = new ArrayList<>();
        // Walks depth first and includes v itself, so matches come back in layout order.
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), cls));
        return out;
    }
}
