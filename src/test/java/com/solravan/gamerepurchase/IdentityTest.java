/*
 * Exercises the personal pages under Robolectric: the page at menu index 4 before and after login,
 * the two-stage identity check on ShenfenActivity, and the feedback screen. It borrows
 * LogisticsTest's static helpers to log in, fetch a menu page, start the screen a tap recorded and
 * confirm the area picker. Taps are checked by reading the start intents a screen records, and a
 * flow continues by starting the next screen from that intent. Login state lives in
 * ShareDataUtils, so each test's order of login, checks and logout matters.
 */
package com.solravan.gamerepurchase;

import static com.solravan.gamerepurchase.LogisticsTest.confirmPicker;
import static com.solravan.gamerepurchase.LogisticsTest.login;
import static com.solravan.gamerepurchase.LogisticsTest.newPhone;
import static com.solravan.gamerepurchase.LogisticsTest.page;
import static com.solravan.gamerepurchase.LogisticsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solravan.gamerepurchase.activity.FankuiActivity;
import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.activity.MainActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.AboutActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.FqypersonalActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.ShenfenActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.TequanActivity;
import com.solravan.gamerepurchase.activity.fenqiyun.YundanActivity;
import com.solravan.gamerepurchase.fragment.fenqiyun.FenqiyunIndexFragment;
import com.solravan.gamerepurchase.fragment.fenqiyun.FqymyFragment;
import com.solravan.gamerepurchase.utils.ShareDataUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 11-13: my page and personal centre, identity verification, feedback. */
public class IdentityTest extends AppTestBase {

    /**
     * Compares only the target class name of the next recorded start, not its extras. If next
     * returns null, getComponent throws instead of failing with a message. The drain loop in the
     * verification test treats each next call as taking one recorded start, so each check here
     * needs its own tap.
     */
    private static void opens(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), next(from).getComponent().getClassName());
    }

    /**
     * Reads the resource id the background drawable was inflated from through its Robolectric
     * shadow. Tests can then tell which state drawable a badge or button shows without comparing
     * pixels.
     */
    private static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** A tap on the picture control; PhotoPickerActivity answers with the first picture. */
    private static void pickPhoto(Activity a, int id) {
        // The tap must call startActivityForResult. The recorded request gives the intent to build
        // the real PhotoPickerActivity with, so the picker gets the same extras the screen sent.
        a.findViewById(id).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, req.intent).setup().get();
        ((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        // Hands the picker's result code and intent back to the screen as the system would, which
        // runs its result handling. Passing the request's own intent matches the pending request.
        shadowOf(a).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void myPageFollowsLogin() {
        FqymyFragment my = page(4, FqymyFragment.class);
        Activity m = my.getActivity();
        TextView text = (TextView) my.findViewById(R.id.text);
        assertEquals("待君登录", text.getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.renzheng).getVisibility());
        // Parallel arrays: tapping controls[i] while logged out must open loggedOut[i]. The first
        // two controls both lead to LoginActivity, while feedback and about open their own screens
        // without a login.
        int[] controls = {R.id.llRenzheng, R.id.ivPerson, R.id.llfankui, R.id.aboutus};
        Class<?>[] loggedOut = {LoginActivity.class, LoginActivity.class, FankuiActivity.class, AboutActivity.class};
        for (int i = 0; i < 4; i++) {
            my.findViewById(controls[i]).performClick();
            opens(m, loggedOut[i]);
        }

        String phone = newPhone();
        login(phone); // MyBean refreshes the page
        // The label switches from the placeholder text to the phone number without the page being
        // reopened.
        assertEquals(phone, text.getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.renzheng).getVisibility());
        my.findViewById(R.id.llRenzheng).performClick();
        opens(m, TequanActivity.class);
        my.findViewById(R.id.ivPerson).performClick();
        // startNext starts the screen the tap recorded, so p is the personal screen with the
        // intent the page built.
        FqypersonalActivity p = startNext(m, FqypersonalActivity.class);
        assertTrue(shows(p.getWindow().getDecorView(), phone));
        TextView state = p.findViewById(R.id.renzheng);
        // The state label is polled rather than read once because it only reaches "去认证" some time
        // after the screen starts.
        waitFor(() -> "去认证".equals(state.getText().toString()));
        state.performClick();
        // Tapping the unverified state closes the personal screen and opens ShenfenActivity with
        // type "1". The verification test starts its first step the same way.
        assertTrue(p.isFinishing());
        assertEquals("1", startNext(p, ShenfenActivity.class).getIntent().getStringExtra("type"));

        FqypersonalActivity p2 = start(FqypersonalActivity.class);
        p2.findViewById(R.id.exit).performClick();
        assertTrue(p2.isFinishing());
        // Logging out empties "fqyuid", and the page at index 4 falls back to the logged-out text
        // and hides its badge.
        assertEquals("", ShareDataUtils.getString(p2, "fqyuid", ""));
        assertEquals("待君登录", text.getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.renzheng).getVisibility());
        // once its screen is closed, the page no longer hears logins
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        LoanTest.nav(c.get(), 4);
        FqymyFragment closed = Screens.fragment(c.get(), FqymyFragment.class);
        // Only after the full pause, stop and destroy sequence is registration checked, and it is
        // checked on the same fragment instance that was found before teardown.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(closed));
    }

    @Test
    public void verificationInTwoStepsSwitchesScreens() throws Exception {
        // A 1600 by 1200 JPEG in the public pictures folder gives the picker a first picture to
        // return. Its size is above the 750 by 500 bound checked later, so scaling shows.
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", new File(pics, "card.jpg"));
        // Camera and storage permissions are granted up front so the screens' permission checks do
        // not stop the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        login(newPhone());
        FqymyFragment my = page(4, FqymyFragment.class);
        // The badge view is fetched once, and the later background checks read this same view to
        // see it refresh.
        View badge = my.findViewById(R.id.renzheng);

        ShenfenActivity s = start(ShenfenActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShenfenActivity.class).putExtra("type", "1"));
        TextView commit = s.findViewById(R.id.commit);
        ((EditText) s.findViewById(R.id.name)).setText("张三");
        ((EditText) s.findViewById(R.id.idnumber)).setText("110101199001011234");
        pickPhoto(s, R.id.cardA);
        commit.performClick(); // no back side yet
        assertEquals("请填写资料", toast());
        // Finds the saved front picture among the .jpg files in the app's files folder. Only
        // saved[0] is decoded, so exactly one such file is expected at this point.
        File[] saved = s.getFilesDir().listFiles((d, n) -> n.endsWith(".jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without loading pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), o);
        // A width above 0 shows the file decodes. The other two bounds show the 1600 by 1200
        // source was reduced.
        assertTrue(o.outWidth > 0 && o.outWidth <= 750 && o.outHeight <= 500);
        pickPhoto(s, R.id.cardB);
        commit.performClick();
        // Once both sides are given, commit brings up the second step and its button reads "提交审核".
        waitFor(() -> s.findViewById(R.id.llGongsirenzheng).getVisibility() == View.VISIBLE);
        assertEquals("提交审核", commit.getText().toString());

        FqypersonalActivity p = start(FqypersonalActivity.class);
        TextView state = p.findViewById(R.id.renzheng);
        // While checking is pending the label reads "认证中", and tapping it opens ShenfenActivity
        // straight into the second step.
        waitFor(() -> "认证中".equals(state.getText().toString()));
        state.performClick();
        ShenfenActivity s2 = startNext(p, ShenfenActivity.class);
        assertEquals(View.VISIBLE, s2.findViewById(R.id.llGongsirenzheng).getVisibility());
        ((EditText) s2.findViewById(R.id.gongsiname)).setText("顺达物流");
        ((EditText) s2.findViewById(R.id.xiangxidizhi)).setText("中山路1号");
        pickPhoto(s2, R.id.gongsiimg);
        s2.findViewById(R.id.commit).performClick(); // no area chosen
        assertEquals("请填写资料", toast());
        TextView area = s2.findViewById(R.id.gongsidizhi);
        // The area control gets its listener only later, so the test waits for it before tapping.
        waitFor(area::hasOnClickListeners);
        area.performClick();
        // Wheel positions 2, 1 and 0 produce the three names that are joined by two spaces in the
        // label.
        confirmPicker(2, 1, 0);
        assertEquals("浙江省  宁波市  海曙区", area.getText().toString());
        // Until the final commit succeeds, the badge keeps icon_weirenzheng.
        assertEquals(R.drawable.icon_weirenzheng, background(badge));
        s2.findViewById(R.id.commit).performClick();
        waitFor(s2::isFinishing);
        assertEquals("认证成功", toast());
        waitFor(() -> background(badge) == R.drawable.icon_yirenzheng); // refreshed on MyBean

        FqypersonalActivity p2 = start(FqypersonalActivity.class);
        waitFor(() -> "已认证".equals(((TextView) p2.findViewById(R.id.renzheng)).getText().toString()));
        FenqiyunIndexFragment home = page(3, FenqiyunIndexFragment.class);
        while (next(home.getActivity()) != null) { } // drop the screens opened before
        home.findViewById(R.id.tvYundan).performClick();
        // The tap records its start only later, so the test waits for it before checking the
        // target.
        waitFor(() -> shadowOf(home.getActivity()).peekNextStartedActivity() != null);
        opens(home.getActivity(), YundanActivity.class);
    }

    @Test
    public void feedbackNeedsText() {
        FankuiActivity f = start(FankuiActivity.class);
        TextView button = f.findViewById(R.id.fankui);
        EditText text = f.findViewById(R.id.text);
        // An empty commit shows "请输入反馈内容" and leaves the screen open.
        button.performClick();
        assertEquals("请输入反馈内容", toast());
        assertFalse(f.isFinishing());
        text.setText("好用");
        // The button background follows the text: any text gives shape_login_bg_corner, and
        // clearing it goes back to shape_code_gray_corner.
        assertEquals(R.drawable.shape_login_bg_corner, background(button));
        text.setText("");
        assertEquals(R.drawable.shape_code_gray_corner, background(button));
        text.setText("希望增加夜间模式");
        // With text present, commit shows "反馈成功！" and finishes the screen.
        button.performClick();
        assertEquals("反馈成功！", toast());
        assertTrue(f.isFinishing());
    }
}
