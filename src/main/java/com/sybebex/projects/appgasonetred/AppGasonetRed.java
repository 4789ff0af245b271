package com.sybebex.projects.appgasonetred;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application: it holds the analytics instance that FirebaseAnalyticsHelper logs through.
 */
public class AppGasonetRed extends Application {

    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
