package com.velvetec.action;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posted actions run one at a time on this dispatcher's looper thread. Each run blocks that thread
 * until its work finishes or times out, so work is serialized even though the pool has 10 threads.
 */
public class SerialDispatcher extends Dispatcher {

	// singleton instance
	private static SerialDispatcher instance;
	// message handler
	private Handler handler;
	// executor
	private ExecutorService executor;
	
	// private constructor
	private SerialDispatcher(String name) {
		super(name);
		executor = Executors.newFixedThreadPool(10);
	}
	
	/**
	 * Return the singleton dispatcher instance.
	 * @return the instance
	 */
	public static synchronized SerialDispatcher getInstance() {
		if( instance == null ) {
			// create instance
			instance = new SerialDispatcher("SerialDispatcher");
			// refresh name
			instance.setName("SerialDispatcher@"+instance.hashCode());
			// start the dispatcher
			instance.start();
		} 
		return instance;
	}

	@Override
	public final synchronized void start() {
		try {
			super.start();
		} catch(Exception e) {
			Log.e("SerialDispatcher", "Can not start Dispatcher. Details: "+e.getMessage());
		}
	}
	
	/**
	 * Run the action.
	 * @param action the action to run
	 */
	public synchronized void post(Action action) {
		// A null action is ignored.
		if(action == null) return;
		action.setExecutor(executor);
		// The handler is created on first post and bound to this dispatcher's looper.
		if(handler == null) handler=new Handler(this.getLooper());
		handler.post(action);
	}
	
	/**
	 * Stop and destroy the singleton instance.
	 */
	public synchronized void shutdown() {
		if( executor != null ) {
			// Queued actions still submit to the pool, so it is shut down on the looper after them.
			final ExecutorService pool = executor;
			new Handler(getLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						pool.shutdownNow();
					} catch(Exception e) {}
				}
			});
			executor = null;
		}
		
		// stop looper
		Looper looper = getLooper();
		if(looper != null) {
			// quitSafely exists only from API 18. Below that, quit drops pending actions.
			if(Build.VERSION.SDK_INT < 18) looper.quit();
			else looper.quitSafely();
		}

		// Clearing the instance lets the next getInstance build a new dispatcher and pool.
		instance = null;
		Log.i("SerialDispatcher", "Stopped dispatcher");
		// try to collect memory
		System.gc();
	}

	public synchronized void terminate() {
		shutdown();
	}
	
}
