package com.sybebex.projects.appgasonetred.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for background disk work (one shared thread, in order) and for posting back to the
 * main thread.
 */
public class AppExecutors {
    private static final Executor DISK_IO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "disk-io");
        thread.setDaemon(true);
        return thread;
    });

    public Executor diskIO() {
        return DISK_IO;
    }

    public Executor mainThread() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
