package com.sybebex.projects.appgasonetred.utils;

import android.util.Log;

/**
 * Info-level logging; the one-argument form logs under the app's tag.
 */
public class LoggerUtil {
    private static final String TAG = "AppGasonetRed";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
