package com.solravan.gamerepurchase;

import static org.junit.Assert.assertTrue;

import com.solravan.gamerepurchase.activity.HomeFlaseActivity;
import com.solravan.gamerepurchase.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void launchersOpenWithTheirPages() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DXEApplication);
        final HomeFlaseActivity home = start(HomeFlaseActivity.class);
        idle();
        System.out.println(texts(home.getWindow().getDecorView()));
        assertTrue(shows(home.getWindow().getDecorView(), "资讯"));
    }
}
