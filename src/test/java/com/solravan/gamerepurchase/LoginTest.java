/*
 * Drives the login screen through its widgets against the test server. login() asks for a code,
 * reads it back from the server, submits it and waits for the screen to finish. The tests check
 * what is stored after a good login, and that empty fields or a wrong code keep the screen open
 * with no user stored.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solravan.gamerepurchase.activity.LoginActivity;
import com.solravan.gamerepurchase.utils.ShareDataUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 5: LoginActivity, and what it does when input or the server refuses. */
public class LoginTest extends AppTestBase {

    /**
     * Builds an 11-character number: "13" plus the random value zero-padded to nine digits, so 42
     * becomes "13000000042". The cast truncates, so the value stays within 0 to 999999999.
     */
    static String phone() {
        return "13" + String.format("%09d", (long) (Math.random() * 1e9));
    }

    /** Logs in through LoginActivity as a user does; returns the finished screen. */
    static LoginActivity login(final String phone) {
        final LoginActivity a = start(LoginActivity.class);
        ((EditText) a.findViewById(R.id.etPhone)).setText(phone);
        // Clears earlier toasts so that only the toast from this tap can satisfy the wait below.
        ShadowToast.reset();
        a.findViewById(R.id.tvGetcode).performClick();
        // The code is read from the server only after the sent toast shows, so lastCode(phone) is
        // the code this tap asked for.
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) a.findViewById(R.id.etCode)).setText(server.lastCode(phone));
        a.findViewById(R.id.tvLogin).performClick();
        // Login counts as done once the screen is finishing; callers read the stored values from
        // it afterwards.
        waitFor(a::isFinishing);
        return a;
    }

    @Test
    public void rightCodeLogsInAndStoresTheUser() {
        String phone = phone();
        LoginActivity a = login(phone);
        // One id must be stored under three keys, and the phone under its own key.
        String uid = ShareDataUtils.getString(a, "uid", "");
        assertFalse(uid.isEmpty());
        assertEquals(uid, ShareDataUtils.getString(a, "fqyuid", ""));
        assertEquals(uid, ShareDataUtils.getString(a, "hjjuid", ""));
        assertEquals(phone, ShareDataUtils.getString(a, "phone", ""));
        // the same phone logs in as the same user
        assertEquals(uid, ShareDataUtils.getString(login(phone), "uid", ""));
    }

    @Test
    public void emptyOrWrongInputIsRefused() {
        final LoginActivity a = start(LoginActivity.class);
        EditText etPhone = (EditText) a.findViewById(R.id.etPhone);
        EditText etCode = (EditText) a.findViewById(R.id.etCode);
        a.findViewById(R.id.tvGetcode).performClick();
        // These toasts are asserted with no wait, so the refusals must come before any request is
        // made.
        assertEquals("请输入手机号", toast());
        String phone = phone();
        etPhone.setText(phone);
        a.findViewById(R.id.tvLogin).performClick();
        assertEquals("请输入手机号和验证码", toast());

        a.findViewById(R.id.tvGetcode).performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = server.lastCode(phone);
        // Picks a code that cannot match the issued one: "4321" if the server issued "1234", and
        // "1234" otherwise.
        etCode.setText(code.equals("1234") ? "4321" : "1234");
        a.findViewById(R.id.tvLogin).performClick();
        // the server's refusal, shown as it words it
        waitFor(() -> "验证码错误".equals(toast()));
        // After the refusal the screen stays open and no id is stored; the right code then logs in
        // from the same screen.
        assertFalse(a.isFinishing());
        assertEquals("", ShareDataUtils.getString(a, "uid", ""));

        etCode.setText(code);
        a.findViewById(R.id.tvLogin).performClick();
        waitFor(a::isFinishing);
        assertTrue(!ShareDataUtils.getString(a, "uid", "").isEmpty());
    }
}
