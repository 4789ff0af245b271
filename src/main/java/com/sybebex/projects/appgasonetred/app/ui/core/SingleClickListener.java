/*
 * Wraps a click callback so that a click arriving within 300 ms of the previous one is dropped.
 * Every click, passed or dropped, resets the timer, so a steady stream of fast taps keeps being
 * ignored until a pause longer than 300 ms.
 */
package com.sybebex.projects.appgasonetred.app.ui.core;

import android.view.View;

public class SingleClickListener implements View.OnClickListener {

    private OnClickListener onClickListener;

    public SingleClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        if (isSingleClick()) {
            onClickListener.onClick(v);
        }
    }

    private boolean isSingleClick() {
        boolean result = false;
        long clickTime = System.currentTimeMillis();

        // The first click always passes, since lastClickTime starts at 0. After clicks at t=1000
        // and t=1200, the second is dropped (200 ms), a click at 1600 passes (400 ms), and a gap
        // of exactly 300 ms is dropped.
        if ((clickTime - lastClickTime) > DOUBLE_CLICK_TIME_DELTA) {
            result =  true;
        }

        lastClickTime = clickTime;

        return result;
    }

    private boolean isDoubleClick() {
        boolean result = false;
        long clickTime = System.currentTimeMillis();

        if ((clickTime - lastClickTime) < DOUBLE_CLICK_TIME_DELTA) {
            result =  true;
        }

        lastClickTime = clickTime;

        return result;
    }

    // Clicks closer together than this many milliseconds are ignored
    private static final long DOUBLE_CLICK_TIME_DELTA = 300;
    /**
     * The time is kept per instance, so separate listeners do not block each other's clicks.
     */
    long lastClickTime = 0;

    public interface OnClickListener {
        public void onClick(View v);
    }
}
