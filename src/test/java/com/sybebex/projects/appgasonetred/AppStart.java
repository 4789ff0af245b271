/*
 * Runs the Host test from a plain main and exits with 0 on success or 1 on failure. The test
 * builds UpdateActivity and then keeps building whichever activity the current one asked to start,
 * handing it that same intent. It stops at the first screen that starts nothing with a named
 * component. It then prints that screen's class and, depth first, every visible non-empty text in
 * its view tree.
 */
package com.sybebex.projects.appgasonetred;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybebex.projects.appgasonetred.app.ui.update.UpdateActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would, under Robolectric as its host: the launcher activity, then each
 * activity that the shown one starts. Prints the screen it reaches. The stand-in server must be
 * running (see README).
 */
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Host.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void launch() {
            Activity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
            Intent next;
            // An intent without a component names no class that could be loaded, so it ends the
            // walk just as no intent does.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null
                    && next.getComponent() != null) {
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
                // Running queued main-thread work here lets a start that the new screen posts show
                // up at the next check.
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // The component's class name is loaded as an activity class; a name that cannot be
                // found becomes an unchecked failure of the run.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(View view) {
            // A hidden view hides its whole subtree, so nothing below it is printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
