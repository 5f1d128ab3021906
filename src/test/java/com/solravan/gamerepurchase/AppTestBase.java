/*
 * Base for the screen tests under Robolectric: a server started once on the port of Urls.SERVER
 * answers the app's requests, and static helpers start activities, run the main looper, collect
 * shown text and compare recycled rows with fresh ones. waitFor and idle alternate looper runs
 * with short sleeps, so replies arriving on other threads get their main-thread callbacks run.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solravan.gamerepurchase.utils.Urls;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Starts the stand-in server once on the port of the "server" setting; helpers for the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The null check keeps one server across all subclasses in the JVM, since @BeforeClass
        // runs once per test class.
        if (server == null) {
            server = StandInServer.startOn(URI.create(Urls.SERVER).getPort());
        }
    }

    /** Runs the main looper until the condition holds, while answers come in. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) {
        // Up to 100 rounds with 50 ms sleeps, about five seconds, before failing.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(50);
            } catch (Exception e) {
                // An exception from the condition or the sleep fails the test at once rather than
                // being retried.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    public static void idle() {
        // Ten rounds of about 30 ms give replies some 300 ms to arrive and post.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }

    /** The next activity the given one started, or null. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Every shown text under the view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view drops its whole subtree; INVISIBLE and GONE both count as hidden.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Binds one holder to each row and back, as recycling does; the given views show as in a new holder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void rebindsLikeNew(RecyclerView rv, int... ids) {
        RecyclerView.Adapter a = rv.getAdapter();
        int n = a.getItemCount();
        // One holder is rebound to every row in turn, so state left by an earlier row shows up
        // against a freshly bound holder.
        RecyclerView.ViewHolder reused = a.createViewHolder(rv, a.getItemViewType(0));
        for (int k = 0; k < 2 * n; k++) {
            // With n = 3, k = 0..5 gives p = 0,1,2,2,1,0, so each row is bound once going down and
            // once coming back.
            int p = k < n ? k : 2 * n - 1 - k;
            a.bindViewHolder(reused, p);
            RecyclerView.ViewHolder fresh = a.createViewHolder(rv, a.getItemViewType(p));
            a.bindViewHolder(fresh, p);
            for (int id : ids)
                assertEquals("row " + p, fresh.itemView.findViewById(id).getVisibility(), reused.itemView.findViewById(id).getVisibility());
        }
    }

    public static boolean shows(View v, String text) {
        // A substring match: a shown text containing more than text still counts.
        for (String s : texts(v)) if (s.contains(text)) return true;
        return false;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
