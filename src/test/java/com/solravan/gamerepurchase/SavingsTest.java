/*
 * Drives savings plans end to end through the UI on MainActivity's 发现 page. The first test makes a
 * plan, deposits into it and changes its target, checking the progress percentage and the page's
 * row after each step. The second checks the form's input errors, then follows a plan that reaches
 * its target into the completed list and off the page. Each screen is opened from the one before
 * it, so the steps only work in this order.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.solravan.gamerepurchase.activity.CunqiandetailsActivity;
import com.solravan.gamerepurchase.activity.Editplan2Activity;
import com.solravan.gamerepurchase.activity.EditplanActivity;
import com.solravan.gamerepurchase.activity.EditplandetailsActivity;
import com.solravan.gamerepurchase.activity.MainActivity;
import com.solravan.gamerepurchase.activity.NewjihuaActivity;
import com.solravan.gamerepurchase.eventbusbean.FindBean;
import com.solravan.gamerepurchase.fragment.huajianji.FindFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 17: savings plans on MainActivity's 发现 page and the plan screens. */
public class SavingsTest extends Screens {

    @Test
    public void planMadeSavedIntoAndEdited() {
        login();
        // Index 6 is 发现, the seventh label in the nav list that StartTest asserts.
        MainActivity main = page(6);
        FindFragment find = fragment(main, FindFragment.class);
        // The first test opens the plan form from tvNewjihua and the second from newjihua; both
        // lead to NewjihuaActivity.
        find.findViewById(R.id.tvNewjihua).performClick();
        NewjihuaActivity make = open(next(main));
        // Picks the 去远方 option by its label text rather than by an id, checking every RadioButton
        // in the form.
        for (RadioButton rb : all(make.getWindow().getDecorView(), RadioButton.class))
            if (rb.getText().toString().equals("去远方")) rb.performClick();
        // A target of 1000 with 100 per deposit, so the new row starts at ￥0/1000.
        make("旅行", "1000", make);
        RecyclerView up = (RecyclerView) find.findViewById(R.id.ryUp);
        tapRow(up, 0);
        assertTrue(shows(up, "旅行") && shows(up, "￥0/1000"));
        EditplanActivity plan = open(next(main));
        // A new plan has nothing saved, so progress starts at 0%.
        waitFor(() -> shows(root(plan), "已完成：0%"));
        waitFor(() -> ((ImageView) plan.findViewById(R.id.iv)).getDrawable() != null);

        plan.findViewById(R.id.jiyibi).performClick();
        EditplandetailsActivity deposit = open(next(plan));
        set(deposit, R.id.et1, "400");
        set(deposit, R.id.et2, "工资结余");
        // Deposits 400 against the target of 1000, with 工资结余 as the note.
        deposit.findViewById(R.id.edit).performClick();
        waitFor(deposit::isFinishing);
        EditplanActivity saved = open(next(deposit));
        // 400 saved of 1000 gives 40%.
        waitFor(() -> shows(root(saved), "已完成：40%"));
        RecyclerView items = (RecyclerView) saved.findViewById(R.id.ry);
        // The list is laid out before it is read so that its rows are bound.
        layout(items);
        assertTrue(shows(items, "￥400") && shows(items, "工资结余"));

        saved.findViewById(R.id.edit).performClick();
        CunqiandetailsActivity change = open(next(saved));
        // The change screen comes prefilled with the current target, 1000.
        assertEquals("1000", text(root(change), R.id.etAmount));
        set(change, R.id.etAmount, "500");
        change.findViewById(R.id.tvCommit).performClick();
        waitFor(change::isFinishing);
        EditplanActivity changed = open(next(change));
        // Cutting the target to 500 with 400 saved gives 400/500 = 80%, shown next to the new
        // target.
        waitFor(() -> shows(root(changed), "已完成：80%") && shows(root(changed), "目标金额：500"));
        changed.onBackPressed();
        closeFinished();
        // The row is laid out again on each check until it shows the saved amount over the new
        // target.
        waitFor(() -> { layout(up); return shows(up, "￥400/500"); });
        EventBus.getDefault().post(new FindBean("1")); // as a plan screen does on stop
        LogisticsTest.tapRow(up, 0); // before the reload's answer, the shown row still opens its plan
        assertEquals(EditplanActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void planReachingTargetIsDoneAndDeleted() {
        login();
        MainActivity main = page(6);
        FindFragment find = fragment(main, FindFragment.class);
        find.findViewById(R.id.newjihua).performClick();
        NewjihuaActivity make = open(next(main));
        // Each pair is a name and a target. An empty field gives 请填写信息, while 1.2.3 and 0 give
        // 请输入正确的目标金额.
        for (String[] bad : new String[][]{{"", "300"}, {"房租", ""}, {"房租", "1.2.3"}, {"房租", "0"}}) {
            // Clears Robolectric's recorded toasts, so a toast from the previous round is gone
            // before this click.
            ShadowToast.reset();
            set(make, R.id.etName, bad[0]);
            set(make, R.id.etAmount, bad[1]);
            set(make, R.id.etAmountonce, "100");
            make.findViewById(R.id.tvCommit).performClick();
            waitFor(() -> toast() != null);
            assertEquals(bad[0].isEmpty() || bad[1].isEmpty() ? "请填写信息" : "请输入正确的目标金额", toast());
            // A rejected form stays open.
            assertFalse(make.isFinishing());
        }
        // A target of 300 means one deposit of 300 reaches it.
        make("房租", "300", make);
        tapRow((RecyclerView) find.findViewById(R.id.ryUp), 0);
        EditplanActivity plan = open(next(main));
        plan.findViewById(R.id.jiyibi).performClick();
        EditplandetailsActivity deposit = open(next(plan));
        closeFinished();
        // An empty amount gives 请填写信息, and a non-number such as abc gives 请输入正确的金额.
        for (String bad : new String[]{"", "abc"}) {
            ShadowToast.reset();
            set(deposit, R.id.et1, bad);
            set(deposit, R.id.et2, "一次存够");
            deposit.findViewById(R.id.edit).performClick();
            waitFor(() -> toast() != null);
            assertEquals(bad.isEmpty() ? "请填写信息" : "请输入正确的金额", toast());
        }
        set(deposit, R.id.et1, "300");
        // 300 saved of 300 gives 100%.
        deposit.findViewById(R.id.edit).performClick();
        waitFor(deposit::isFinishing);
        EditplanActivity done = open(next(deposit));
        waitFor(() -> shows(root(done), "已完成：100%"));
        done.onBackPressed();
        closeFinished();

        // Once the only plan is complete, the down section shows and the up section is hidden.
        waitFor(() -> find.findViewById(R.id.llDatadown).getVisibility() == View.VISIBLE
                && find.findViewById(R.id.llDataup).getVisibility() == View.GONE);
        RecyclerView down = (RecyclerView) find.findViewById(R.id.ryDown);
        tapRow(down, 0);
        assertTrue(shows(down, "房租") && shows(down, "￥300"));
        // A completed plan opens Editplan2Activity rather than EditplanActivity.
        Editplan2Activity closed = open(next(main));
        waitFor(() -> shows(root(closed), "已完成：100%"));
        // The edit button closes the plan with the toast 完成. The page then shows its empty state,
        // llDatanull, in place of the down list.
        closed.findViewById(R.id.edit).performClick();
        waitFor(closed::isFinishing);
        assertEquals("完成", toast());
        waitFor(() -> find.findViewById(R.id.llDatanull).getVisibility() == View.VISIBLE
                && find.findViewById(R.id.llDatadown).getVisibility() == View.GONE);
        closeAll(); // once the screen is closed, the page no longer hears reloads
        assertFalse(EventBus.getDefault().isRegistered(find));
    }

    /**
     * Fills the new-plan form with a name, a target and 100 per deposit, then submits it. It
     * returns only after the form finishes, so callers can look for the new row straight away.
     */
    private static void make(String name, String amount, NewjihuaActivity make) {
        set(make, R.id.etName, name);
        set(make, R.id.etAmount, amount);
        set(make, R.id.etAmountonce, "100");
        make.findViewById(R.id.tvCommit).performClick();
        waitFor(make::isFinishing);
    }

    /**
     * The window's decor view is the root that shows and text search here.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
