/*
 * Checks two rules the feature tests rest on. One is how the application builds a request's
 * parameters and signature; the test recomputes the sign from the sent fields on its own and
 * compares. The other is that MainActivity's pages fill their views only when first shown; the
 * test inspects fragments the pager already made, before and after navigating to them.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.solravan.gamerepurchase.activity.MainActivity;
import com.solravan.gamerepurchase.fragment.TruetwoFragment;
import com.solravan.gamerepurchase.fragment.huajianji.DaikuanFragment;
import com.solravan.gamerepurchase.utils.Urls;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The rules the jobs rest on: the request signature and the lazy pages (click positions: LoanTest). */
public class RulesTest extends AppTestBase {

    @Test
    public void requestsCarryTheCommonParamsAndTheirSignature() throws Exception {
        // A null value is sent as an empty string, and encryptionParm adds the common fields
        // checked below.
        Map<String, Object> params = new HashMap<>();
        DXEApplication app = DXEApplication.mInstance();
        app.put(params, "phone", "13800000000");
        app.put(params, "name", "张三");
        app.put(params, "comments", null);
        // Copying into a new HashMap lets sign be removed below without touching the map that
        // encryptionParm returned.
        Map<String, String> sent = new HashMap<>(app.encryptionParm(params).urlParamsMap);

        assertEquals("", sent.get("comments"));
        assertEquals("xinyqb", sent.get("type"));
        assertEquals("android", sent.get("source"));
        assertEquals("200", sent.get("app_version"));
        assertEquals("9", sent.get("api_version"));
        assertEquals("UMENG_CHANNEL", sent.get("channel_key"));
        // The sign covers every other sent field. Each field becomes a "key=value" string, the
        // strings are sorted whole, joined with no separator, and Urls.MD5STRING is appended.
        // Sorting whole pairs puts "a=1" before "ab=2", because '=' sorts below letters.
        String sign = sent.remove("sign");
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : sent.entrySet()) pairs.add(e.getKey() + "=" + e.getValue());
        Collections.sort(pairs);
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest((String.join("", pairs) + Urls.MD5STRING).getBytes(StandardCharsets.UTF_8));
        // Formats the digest as lowercase hex padded to 32 digits, so leading zero bytes are kept;
        // signum 1 keeps the BigInteger positive.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
    }

    @Test
    public void pagesAreMadeOnlyWhenShown() {
        MainActivity main = start(MainActivity.class);
        idle();
        TruetwoFragment two = LoanTest.page(main, TruetwoFragment.class);
        DaikuanFragment loans = LoanTest.page(main, DaikuanFragment.class);
        // the pager made both pages, but neither has content yet
        assertEquals(0, ((ViewGroup) two.getView()).getChildCount());
        assertNull(loans.getView().findViewById(R.id.stl));

        // Showing page 1 fills only that page; the loans page stays empty until page 7 is shown.
        LoanTest.nav(main, 1);
        assertNotNull(two.getView().findViewById(R.id.rytwo));
        assertNull(loans.getView().findViewById(R.id.stl));
        LoanTest.rows(main, two, R.id.rytwo, R.id.name);

        LoanTest.nav(main, 7);
        assertNotNull(loans.getView().findViewById(R.id.stl));
    }
}
