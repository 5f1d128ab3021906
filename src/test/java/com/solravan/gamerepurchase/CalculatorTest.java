/*
 * Drives the mortgage calculator, its two rate screens and the income-tax screens through their
 * real views under Robolectric. Expected amounts come from the closed formulas in instalment and
 * firstPrincipal, or are worked by hand, and are compared with numbers that num strips out of
 * dialog and screen text. Picker dialogs are set through pick, rate screens hand their result back
 * through handBack as the system would on close, and fromFindPage reaches the calculators from
 * MainActivity's nav bar.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solravan.gamerepurchase.activity.FangdaijisuanActivity;
import com.solravan.gamerepurchase.activity.GeshuiActivity;
import com.solravan.gamerepurchase.activity.GeshuiresultActivity1;
import com.solravan.gamerepurchase.activity.LilvGongjijinActivity;
import com.solravan.gamerepurchase.activity.LilvShangActivity;
import com.solravan.gamerepurchase.activity.MainActivity;
import com.solravan.gamerepurchase.utils.dialog.JisuanDialog;
import com.solravan.gamerepurchase.utils.dialog.ZuheDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 18 (mortgage calculator and its rate screens) and 19 (income tax), with their rules. */
public class CalculatorTest extends AppTestBase {

    /** Equal instalments: P*r*(1+r)^n/((1+r)^n-1), P in 万, annual percent rate, years. */
    private static long instalment(double wan, double pct, int years) {
        // r is the monthly rate and q the growth over all months: 4.90% gives r ≈ 0.0040833, and
        // 20 years gives 240 months.
        double p = wan * 10000, r = pct / 1200, q = Math.pow(1 + r, years * 12);
        // For 100 万 at 4.90% over 20 years this is about 6544.44, rounded to 6544; rounding here
        // lets the test compare with delta 0.
        return Math.round(p * r * q / (q - 1));
    }

    /** Equal principal, first month: P/n + P*r. */
    private static long firstPrincipal(double wan, double pct, int years) {
        double p = wan * 10000;
        // Example: 100 万, 4.90%, 20 years gives 1e6/240 ≈ 4166.67 plus 1e6*4.90/1200 ≈ 4083.33, so
        // 8250.
        return Math.round(p / (years * 12) + p * pct / 1200);
    }

    @Test
    public void mortgageTypesPickersAndResults() {
        FangdaijisuanActivity a = start(FangdaijisuanActivity.class, fromFindPage(R.id.ivFangdai));
        // layout's start: 商业贷款 only
        assertEquals(View.GONE, a.findViewById(R.id.llGongjijin).getVisibility());
        // gongjijindaikuanSS is the amount field read for the commercial part, the only part shown
        // at first.
        setText(a, R.id.gongjijindaikuanSS, "100");
        a.findViewById(R.id.rlDaikuannianxianSS).performClick();
        // Wheel value 19 shows as 20, so the term picker holds years minus one.
        pick(19);
        assertEquals("20", text(a, R.id.daikuannianxianSS));
        a.findViewById(R.id.commit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof JisuanDialog);
        // 4.90% is the commercial rate used when none has been picked.
        assertEquals(instalment(100, 4.90, 20), num(d, R.id.yuegong), 0);
        assertEquals(instalment(100, 4.90, 20) * 240, num(d, R.id.huankuan), 0);
        assertEquals(firstPrincipal(100, 4.90, 20), num(d, R.id.shouyue), 0);
        // equal principal total interest P*r*(n+1)/2, monthly decrease P/n*r
        assertEquals(Math.round(1e6 * 0.049 / 12 * 241 / 2), num(d, R.id.zhifulixi2), 0);
        // 1e6/240 * 0.049/12 ≈ 17.01 a month; the 0.01 delta leaves room for a shortened display.
        assertEquals(1e6 / 240 * 0.049 / 12, num(d, R.id.zhuyue), 0.01);
        d.findViewById(R.id.tv2).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl2).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rl1).getVisibility());

        a.findViewById(R.id.rlType).performClick();
        // Type wheel value 0 is the 公积金 loan; 2, used below, is the combined one, and 1 the
        // commercial-only one.
        pick(0);
        assertEquals("公积金贷款", text(a, R.id.type));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llGongjijin).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llShangye).getVisibility());
        setText(a, R.id.gongjijindaikuan, "50");
        a.findViewById(R.id.rlDaikuannianxian).performClick();
        // Value 9 is a 10-year term; 2.75% is the default 公积金 rate.
        pick(9);
        a.findViewById(R.id.commit).performClick();
        d = ShadowDialog.getLatestDialog();
        assertEquals(instalment(50, 2.75, 10), num(d, R.id.yuegong), 0);
        assertEquals(firstPrincipal(50, 2.75, 10), num(d, R.id.shouyue), 0);

        a.findViewById(R.id.rlType).performClick();
        pick(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llShangye).getVisibility());
        a.findViewById(R.id.commit).performClick();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ZuheDialog);
        // The combined result is the sum of both parts, so the 100 over 20 years entered before
        // the type change still counts.
        assertEquals(instalment(50, 2.75, 10) + instalment(100, 4.90, 20), num(d, R.id.yuegong), 0);
        assertEquals(firstPrincipal(50, 2.75, 10) + firstPrincipal(100, 4.90, 20), num(d, R.id.shouyue), 0);
    }

    @Test
    public void mortgageRefusesEmptyAndMalformedAmounts() {
        FangdaijisuanActivity a = start(FangdaijisuanActivity.class);
        a.findViewById(R.id.commit).performClick();
        assertEquals("请填写信息", toast());
        // The bad input is the assertion message, so a failure names the string that got through.
        for (String bad : new String[]{"abc", "."}) {
            setText(a, R.id.gongjijindaikuanSS, bad);
            a.findViewById(R.id.commit).performClick();
            assertEquals(bad, "请填写正确金额", toast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        // combined: the 公积金 part empty is refused even with the commercial part filled
        setText(a, R.id.gongjijindaikuanSS, "100");
        a.findViewById(R.id.rlType).performClick();
        pick(2);
        a.findViewById(R.id.commit).performClick();
        assertEquals("请填写信息", toast());
        setText(a, R.id.gongjijindaikuan, "1x");
        a.findViewById(R.id.commit).performClick();
        assertEquals("请填写正确金额", toast());
        // Passes whenever no combined dialog is the latest, including when none has opened.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ZuheDialog));
    }

    @Test
    public void rateScreensHandBackPresetAndCustomRates() {
        FangdaijisuanActivity a = start(FangdaijisuanActivity.class);
        a.findViewById(R.id.rlType).performClick();
        pick(2);

        // 公积金: a preset row, checked on the next visit
        a.findViewById(R.id.rlGongjijinlilv).performClick();
        Intent req = next(a);
        // A preset rate is sent as "0"; after a custom one it becomes "1", as zidingyiSS shows
        // below.
        assertEquals("0", req.getStringExtra("zidingyiGG"));
        // A controller is kept so this screen can be paused, stopped and destroyed below.
        ActivityController<LilvGongjijinActivity> gc = Robolectric.buildActivity(LilvGongjijinActivity.class, req).setup();
        LilvGongjijinActivity g = gc.get();
        // Tapping a preset row's ivCb picks it and must finish the screen with RESULT_OK, which
        // handBack checks.
        row(g, 1).findViewById(R.id.ivCb).performClick();
        handBack(a, g, req);
        // once closed, it no longer hears the rows that the next rate screen posts
        gc.pause().stop().destroy();
        assertTrue(!EventBus.getDefault().isRegistered(g));
        // Row 1 is 1.1 times the 2.75% base: 3.025, shown as 3.03%.
        assertEquals("1.1倍(3.03%)", text(a, R.id.gongjijinlilv));
        a.findViewById(R.id.rlGongjijinlilv).performClick();
        req = next(a);
        // The current label goes back as the text extra, from which the screen checks the matching
        // row.
        assertEquals("1.1倍(3.03%)", req.getStringExtra("text"));
        g = start(LilvGongjijinActivity.class, req);
        assertTrue(((CheckBox) row(g, 1).findViewById(R.id.cb)).isChecked());
        assertTrue(!((CheckBox) row(g, 0).findViewById(R.id.cb)).isChecked());
        customBox(g).performClick();
        setText(g, R.id.et, ".");
        g.findViewById(R.id.commit).performClick();
        assertEquals("请输入正确利率", toast());

        // 商贷: a custom rate, its checks, then sent again as custom on the next visit
        a.findViewById(R.id.rlGongjijinlilvSS).performClick();
        req = next(a);
        // The SS rate row opens LilvShangActivity rather than the 公积金 screen.
        assertEquals(LilvShangActivity.class.getName(), req.getComponent().getClassName());
        ActivityController<LilvShangActivity> sc = Robolectric.buildActivity(LilvShangActivity.class, req).setup();
        LilvShangActivity s = sc.get();
        customBox(s).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.rlEt).getVisibility());
        s.findViewById(R.id.commit).performClick();
        assertEquals("请输入利率", toast());
        setText(s, R.id.et, "12");
        s.findViewById(R.id.commit).performClick();
        // Rates above 10 get their own message, apart from the format one.
        assertEquals("输入的利率不大于10%", toast());
        // "." has no digits and "3..1" two dots; both must be refused as malformed.
        for (String bad : new String[]{".", "3..1"}) {
            setText(s, R.id.et, bad);
            s.findViewById(R.id.commit).performClick();
            assertEquals(bad, "请输入正确利率", toast());
        }
        assertTrue(!s.isFinishing());
        setText(s, R.id.et, "4.2");
        s.findViewById(R.id.commit).performClick();
        handBack(a, s, req);
        sc.pause().stop().destroy();
        assertTrue(!EventBus.getDefault().isRegistered(s));
        // A custom rate is labelled with the number as typed.
        assertEquals("自定义利率(4.2%)", text(a, R.id.gongjijinlilvSS));
        a.findViewById(R.id.rlGongjijinlilvSS).performClick();
        req = next(a);
        // "1" marks the current rate as custom, so the screen opens with the custom box checked
        // and the input row shown.
        assertEquals("1", req.getStringExtra("zidingyiSS"));
        s = start(LilvShangActivity.class, req);
        assertTrue(((CheckBox) s.findViewById(R.id.cbZidingyi)).isChecked());
        assertEquals(View.VISIBLE, s.findViewById(R.id.rlEt).getVisibility());

        // both returned rates are used by the combined result
        setText(a, R.id.gongjijindaikuan, "10");
        setText(a, R.id.gongjijindaikuanSS, "20");
        a.findViewById(R.id.commit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Neither term picker was set in this test, so both parts use a 30-year term, with the
        // rates 3.03 and 4.2 handed back above.
        assertEquals(instalment(10, 3.03, 30) + instalment(20, 4.2, 30), num(d, R.id.yuegong), 0);

        // rows drawn again (custom mode left and entered) still pick their own rate
        a.findViewById(R.id.rlGongjijinlilvSS).performClick();
        req = next(a);
        s = start(LilvShangActivity.class, req);
        customBox(s).performClick();
        customBox(s).performClick();
        // Row 0 is 7折 of 4.90%: 4.90 * 0.7 = 3.43.
        row(s, 0).findViewById(R.id.ivCb).performClick();
        handBack(a, s, req);
        assertEquals("7折(3.43%)", text(a, R.id.gongjijinlilvSS));

        // a rate of 0 pays the amount back in equal parts, alone and combined
        a.findViewById(R.id.rlGongjijinlilvSS).performClick();
        req = next(a);
        s = start(LilvShangActivity.class, req);
        customBox(s).performClick();
        setText(s, R.id.et, "0");
        s.findViewById(R.id.commit).performClick();
        handBack(a, s, req);
        a.findViewById(R.id.commit).performClick();
        // instalment is not used for the zero-rate part since r = 0 makes its formula 0/0; 200000
        // over 360 months is about 555.56, rounded to 556.
        assertEquals(instalment(10, 3.03, 30) + Math.round(200000 / 360.0), num(ShadowDialog.getLatestDialog(), R.id.yuegong), 0);
        a.findViewById(R.id.rlType).performClick();
        // Value 1 is commercial only: a single-part JisuanDialog with just the zero-rate loan.
        pick(1);
        a.findViewById(R.id.commit).performClick();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof JisuanDialog);
        assertEquals(Math.round(200000 / 360.0), num(d, R.id.yuegong), 0);
    }

    @Test
    public void incomeTaxBothModesThresholdAndChecks() {
        GeshuiActivity a = start(GeshuiActivity.class, fromFindPage(R.id.ivGeshui));
        a.findViewById(R.id.commit).performClick();
        assertEquals("请填写金额", toast());
        // Each pair is salary then the insurance deduction, and the salary is the assertion
        // message.
        String[][] refused = {{"abc", "0"}, {".", "0"}, {"-5", "0"}, {"5000", "500"}};
        for (String[] in : refused) {
            setText(a, R.id.etGongzi, in[0]);
            setText(a, R.id.etWuxianyijin, in[1]);
            a.findViewById(R.id.commit).performClick();
            assertEquals(in[0], "请填写正确的金额", toast());
        }
        assertNull(next(a));

        // 算税后 with threshold 3500: 10000 - 1000 - 3500 = 5500, 20% band less 555
        setText(a, R.id.etGongzi, "10000");
        setText(a, R.id.etWuxianyijin, "1000");
        a.findViewById(R.id.rlQizhengdian).performClick();
        // Wheel value 0 is the 3500 threshold; value 2, used below, is 5000.
        pick(0);
        assertEquals("3500", text(a, R.id.qizhengdian));
        a.findViewById(R.id.commit).performClick();
        Activity r = start(GeshuiresultActivity1.class, next(a));
        // 5500 * 0.2 - 555 = 545 of tax.
        assertEquals(5500 * 0.2 - 555, num(r, R.id.text), 1e-6);
        assertEquals(20, num(r, R.id.textT4), 1e-6);
        // Net pay is 10000 - 1000 - 545 = 8455; the 0.5 delta allows a rounded display.
        assertEquals(10000 - 1000 - (5500 * 0.2 - 555), num(r, R.id.textT6), 0.5);

        // 算税前: net 8000, 1000, threshold 5000 -> 3000 in the 10% band less 105
        a.findViewById(R.id.shuiqian).performClick();
        assertEquals("税后所得(元)", text(a, R.id.tvGongzi));
        setText(a, R.id.etGongzi, "8000");
        a.findViewById(R.id.rlQizhengdian).performClick();
        pick(2);
        a.findViewById(R.id.commit).performClick();
        r = start(GeshuiresultActivity1.class, next(a));
        double pretax = num(r, R.id.text); // taxed forward, it gives back the net 8000
        // With x the pretax, x - 1000 - ((x - 6000) * 0.1 - 105) = 8000 gives 0.9x = 8295, so x ≈
        // 9216.67, whose taxable 3216.67 is in the 10% band.
        assertEquals(8000, pretax - 1000 - ((pretax - 6000) * 0.1 - 105), 1);
        // the tax line is the tax that this pretax carries
        assertEquals(pretax - 1000 - 8000, num(r, R.id.text2), 1);
        // a net amount not above the deductions is refused in this mode too
        setText(a, R.id.etGongzi, "900");
        a.findViewById(R.id.commit).performClick();
        assertEquals("请填写正确的金额", toast());
        assertNull(next(a));
        // a net amount at or below the threshold carries no tax
        setText(a, R.id.etGongzi, "4000");
        setText(a, R.id.etWuxianyijin, "500");
        a.findViewById(R.id.commit).performClick();
        r = start(GeshuiresultActivity1.class, next(a));
        // At or below the threshold the gross is net plus deductions: 4000 + 500 = 4500.
        assertEquals("4500", text(r, R.id.text));
        assertEquals("￥0.0", text(r, R.id.text2));
    }

    /** Brackets as GeshuiresultActivity1 applies them, by taxable amount. */
    @Test
    public void incomeTaxBrackets() {
        // Each case is taxable amount, rate and quick deduction, one per band; e.g. 1501 * 0.1 -
        // 105 = 45.1.
        double[][] cases = {{1000, .03, 0}, {1501, .1, 105}, {4600, .2, 555}, {20000, .25, 1005},
                {40000, .3, 2755}, {85000, .35, 5505}, {100000, .45, 13505}};
        for (double[] c : cases) {
            // Gross is the taxable amount plus the 5000 threshold, with no deduction, and type "1"
            // gives the forward calculation of tax from gross.
            Intent in = new Intent().putExtra("gongzi", String.valueOf(c[0] + 5000))
                    .putExtra("wuxian", "0").putExtra("qizheng", "5000").putExtra("type", "1");
            in.setClassName("com.solravan.gamerepurchase", GeshuiresultActivity1.class.getName());
            Activity r = start(GeshuiresultActivity1.class, in);
            // textT4 is a percent, so a rate of 0.03 compares with 3.
            assertEquals(c[1] * 100, num(r, R.id.textT4), 1e-6);
            assertEquals(c[0] * c[1] - c[2], num(r, R.id.text), 1e-6);
        }
    }

    // --- helpers ---

    /** The launcher's 发现 page (FindFragment) opens the calculators; the Intent it starts. */
    private static Intent fromFindPage(int id) {
        MainActivity m = start(MainActivity.class);
        // idle lets MainActivity settle; child 6 of nav_layout then opens that page, and the
        // second idle lets it attach before its button is tapped.
        idle();
        ((ViewGroup) m.findViewById(R.id.nav_layout)).getChildAt(6).performClick();
        idle();
        m.findViewById(id).performClick();
        return next(m);
    }

    /** Gives the rate screen's result back to the calculator, as Android does when it closes. */
    private static void handBack(Activity a, Activity rate, Intent req) {
        // The rate screen must have finished itself with RESULT_OK; receiveResult then delivers
        // its result Intent to the calculator for the request req.
        assertTrue(rate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, shadowOf(rate).getResultIntent());
    }

    private static View customBox(Activity s) {
        // The custom option's tap target is the ivCb next to cbZidingyi in the same parent.
        return ((View) s.findViewById(R.id.cbZidingyi).getParent()).findViewById(R.id.ivCb);
    }

    private static View row(Activity s, int i) {
        RecyclerView ry = s.findViewById(R.id.ry);
        // Measuring at 1080 wide, up to 1920 high, and laying out makes the RecyclerView create
        // holders for the rows that fit.
        ry.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        ry.layout(0, 0, 1080, ry.getMeasuredHeight());
        RecyclerView.ViewHolder h = ry.findViewHolderForAdapterPosition(i);
        assertNotNull(h);
        return h.itemView;
    }

    /** Sets the wheel of the picker dialog last shown and taps 确定. */
    private static void pick(int value) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        walk(d.getWindow().getDecorView(), all);
        // Only the first NumberPicker in the dialog is set.
        for (View v : all) if (v instanceof NumberPicker) { ((NumberPicker) v).setValue(value); break; }
        // Every TextView reading 确定 is clicked, and the dialog must then be closed.
        for (View v : all) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        assertTrue(!d.isShowing());
    }

    private static void walk(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
    }

    private static void setText(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static double num(Object host, int id) {
        View v = host instanceof Activity ? ((Activity) host).findViewById(id) : ((Dialog) host).findViewById(id);
        // All but digits, dot and minus is stripped, so "￥0.0" reads 0.0 and "20%" reads 20; two
        // numbers in one text would run together.
        return Double.parseDouble(((TextView) v).getText().toString().replaceAll("[^0-9.\\-]", ""));
    }
}
