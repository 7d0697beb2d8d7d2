/*
 * Holds one process-wide weak reference to the application context and returns system services
 * from it, fetching them on the main thread when it is called from another thread.
 */
package com.velvetec.util;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class AppContextHolder {

    private static WeakReference<Context> contextRef;

    public static void setContext(Context context) {
        // The application context is stored in place of the one passed in, so an activity is never
        // kept. Passing null clears the reference.
        contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
    }

    public static Context getContext() {
        // contextRef stays null until setContext runs, so a call before then throws
        // NullPointerException.
        return contextRef.get();
    }

    public static Object getSystemServiceSafe(final String name) {
        final Context context = contextRef.get();
        // Returns null once the context has been cleared or garbage collected.
        if (context == null)
            return null;

        if (ThreadHelper.isOnMainThread()) {
            return context.getSystemService(name);
        }

        // Otherwise fetch the service through the helper thread dispatch
        return ThreadHelper.callOnMainThread(new Callable<Object>() {
            @Override
            public Object call() {
                return context.getSystemService(name);
            }
        });
    }
}
