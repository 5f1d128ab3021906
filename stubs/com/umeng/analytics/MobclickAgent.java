// A plain do-nothing stand-in for an analytics service's MobclickAgent, written for this
// project's callers (the served analytics jars do not load here).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
