package com.velvetec.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs calls on the main thread for code on other threads.
 */
public class ThreadHelper {

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Blocks until the main thread has run the call; returns null if it threw or was interrupted.
     */
    public static <T> T callOnMainThread(Callable<T> callable) {
        FutureTask<T> task = new FutureTask<>(callable);
        new Handler(Looper.getMainLooper()).post(task);
        try {
            return task.get();
        } catch (Exception e) {
            VelveTecLogger.exception("A call on the main thread failed. Details: {0}", e.getMessage());
            return null;
        }
    }
}
