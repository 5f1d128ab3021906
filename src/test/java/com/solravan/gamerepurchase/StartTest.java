/*
 * Checks that the manifest declares both launcher activities and that each opens showing its own
 * bottom navigation and home content.
 */
package com.solravan.gamerepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.solravan.gamerepurchase.activity.HomeFlaseActivity;
import com.solravan.gamerepurchase.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: both launchers open with their pages; the Application is DXEApplication. */
public class StartTest extends AppTestBase {
    @Test
    public void launchersOpenWithTheirPages() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DXEApplication);
        // Limiting the query to the app's own package keeps other packages' launchers out of the
        // list.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
            launchers.add(r.activityInfo.name);
        }
        // containsAll lets the app have further launchers. The list's text becomes the failure
        // message.
        assertTrue(launchers.toString(), launchers.containsAll(Arrays.asList(MainActivity.class.getName(), HomeFlaseActivity.class.getName())));

        MainActivity main = start(MainActivity.class);
        View nav = main.findViewById(R.id.nav_layout);
        // The eight labels are compared as a list, so their order matters.
        assertEquals(Arrays.asList("首页", "产品", "足迹", "运单", "我的", "记账", "发现", "贷款"), texts(nav));
        final View root = main.getWindow().getDecorView();
        // 闪电借 is waited for rather than asserted straight after start.
        waitFor(() -> shows(root, "闪电借"));

        HomeFlaseActivity home = start(HomeFlaseActivity.class);
        idle();
        assertEquals(Arrays.asList("首页", "资讯", "我的"), texts(home.findViewById(R.id.nav_layout)));
        assertTrue(shows(home.getWindow().getDecorView(), "房贷计算器"));
        assertTrue(shows(home.getWindow().getDecorView(), "个税计算器"));
    }
}
