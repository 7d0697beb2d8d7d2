/*
 * Runs doInBackground on a new worker thread and delivers its result to onPostExecute on the
 * thread that called execute, through a Handler bound to that thread's looper. execute stores the
 * params, checks the main thread again, and starts a Thread subclass whose overridden start
 * chooses or creates the looper before the worker runs. When the caller has no looper, one is
 * prepared and looped on the calling thread, which then blocks until onPostExecute has run and
 * quit it. ownsLooper marks that case, so the looper is quit once, either by the posted runnable
 * or by finalize.
 */
package com.velvetec.looper;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public abstract class LooperAsyncTask<Params, Progress, Result>
{
    /**
     * Assigned in start before super.start, so the worker can post its result through it.
     */
    private Handler handler;
    private boolean onMainThread;
    private Params[] params;
    /**
     * True only while this task has prepared a looper on the calling thread that still has to be
     * quit.
     */
    private boolean ownsLooper = false;

    public LooperAsyncTask()
    {
        detectMainThread();
    }

    private void detectMainThread()
    {
        // Compares threads, not loopers, so a background thread with its own looper counts as not
        // main.
        this.onMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    protected abstract Result doInBackground(Params... paramsArr);
    protected void onPostExecute(Result result) {}

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        // The looper this task prepared; finalize runs on another thread, so not Looper.myLooper().
        Looper looper = this.ownsLooper ? this.handler.getLooper() : null;
        // quitSafely, available from API 18, still runs messages that are already due.
        if (this.ownsLooper && looper != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                looper.quitSafely();
            }
            else
            {
                looper.quit();
            }
            this.ownsLooper = false;
        }
    }

    /**
     * Runs doInBackground on a new thread and posts its result through a handler
     * bound to the calling thread's looper.
     */
    public final synchronized void execute(final Params... params)
    {
        this.params = params;
        detectMainThread(); // double check if this is on the main thread
        this.ownsLooper = false;
        // Overriding start puts the looper setup on the calling thread, because start runs there
        // while run executes on the worker.
        Thread thread = new Thread("LooperAsyncTask$" + getClass().hashCode())
        {
            @Override
            public void run()
            {
                Result result = doInBackground(LooperAsyncTask.this.params);
                LooperAsyncTask.this.handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        LooperAsyncTask.this.onPostExecute(result);
                        if (LooperAsyncTask.this.ownsLooper)
                        {
                            // Cleared before quitting so that finalize does not quit the same
                            // looper a second time.
                            LooperAsyncTask.this.ownsLooper = false;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                            {
                                // Looper.myLooper() is the calling thread's looper here, because
                                // the handler runs this runnable on the thread it is bound to.
                                Looper.myLooper().quitSafely();
                            }
                            else
                            {
                                Looper.myLooper().quit();
                            }
                        }
                    }
                });
            }

            @Override
            public final synchronized void start()
            {
                if (LooperAsyncTask.this.onMainThread)
                {
                    LooperAsyncTask.this.handler = new Handler();
                    super.start();
                }
                else if (Looper.myLooper() == null)
                {
                    // prepare has to come before new Handler(), which binds to the current
                    // thread's looper. loop is called after super.start so the worker already
                    // exists when this thread blocks to dispatch messages.
                    Looper.prepare();
                    LooperAsyncTask.this.handler = new Handler();
                    LooperAsyncTask.this.ownsLooper = true;
                    super.start();
                    Looper.loop();
                }
                else
                {
                    LooperAsyncTask.this.handler = new Handler(Looper.myLooper());
                    super.start();
                }
            }
        };
        thread.start();
    }
}
