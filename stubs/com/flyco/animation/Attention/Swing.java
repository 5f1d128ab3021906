// Replacement for FlycoAnimation's Attention.Swing, written for this project's callers: a short
// side-to-side rotation of a view.
package com.flyco.animation.Attention;

import android.animation.ObjectAnimator;
import android.view.View;

public class Swing {

    public long duration = 600;

    public void playOn(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0)
                .setDuration(duration)
                .start();
    }
}
