/*
 * Serves as a runnable example rather than a check: it asserts nothing, and only fails if a screen
 * cannot start, be drawn or be written out.
 */
package com.solravan.gamerepurchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solravan.gamerepurchase.activity.HomeFlaseActivity;
import com.solravan.gamerepurchase.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches MainActivity, then HomeFlaseActivity, as the launcher does, against
 * the server the "server" setting names; prints each screen's texts and writes target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void run() throws Exception {
        show(MainActivity.class);
        show(HomeFlaseActivity.class);
    }

    private void show(Class<? extends Activity> cls) throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.solravan.gamerepurchase", cls.getName());
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // real launch would.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Forty rounds of running the main looper's queued work, with 50 ms pauses between them,
        // give background loads about two seconds to post results before the screen is read.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println(cls.getSimpleName() + ": " + AppTestBase.texts(root));
        // A fixed 1080 by 1920 pixel measure and layout gives the view tree a size to draw at,
        // whatever the emulated screen is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Drawing into this bitmap yields real pixels because the class runs with native graphics.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws. The quality value
        // of 100 is ignored for lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/" + cls.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
