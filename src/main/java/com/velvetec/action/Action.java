package com.velvetec.action;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A <code>Runnable</code> that submits its work to an executor and waits
 * for the result until its timeout elapses.
 * 
 * @param <Params> the type of the parameters sent.
 */
@SuppressWarnings("unchecked")
public abstract class Action <Params> implements Runnable {
	
	/**
	 * Represents the result of the execution. 
	 */
	public static class ActionResult {}
	
	// log tag name
	private static String TAG = "FluxAction";
	// action name
	protected String name = "NoName";
	// the parameters sent
	protected Params[] params;
	// the callback programming interface for executors
	protected Callable<ActionResult> callable;
	// the executor
	protected ExecutorService executor;
	// lifespan: timeout in milliseconds
	protected int timeoutMillis = 30000;
	
	/*
	 * Constructor
	 */
	@SafeVarargs
	public Action(Params... params) {
		// The array is stored as given, not copied, so later changes by the caller show up in the
		// action.
		setParams(params);
	}
	
	/**
	 * Set the name of the action. 
	 * @param name the name to set
	 * @return the action itself
	 */
	public Action<Params> setName(String name) {
		if(TextUtils.isEmpty(name)) {
			throw new IllegalArgumentException("Action name can not null or empty");
		}
		this.name = name;
		return this;
	}
	
	/**
	 * Get the name of the action. 
	 * If the name is not given, will use a default naming rules as
	 * <code>NoName@hashCodeValue</code>
	 * @return the action name
	 */
	public String getName() {
		// The check ignores case, so a name set to "noname" also gets a suffix, e.g.
		// "noname@12345678".
		return name.equalsIgnoreCase("NoName") ? (name+"@"+hashCode()) : name;
	}

	/**
	 * Set the timeout of the action.
	 * When the timeout elapses, the action stops waiting for the result.
	 * @param millis the time value in milliseconds
	 * @return the action instance itself
	 */
	public Action<Params> setTimeout(int millis) {
		if(millis <= 0) {
			throw new IllegalArgumentException("Action timeout must be greater than 0");
		}
		timeoutMillis = millis;
		return this;
	}
	
	/**
	 * Get the timeout of the action.
	 * @return the timeout in milliseconds
	 */
	public int getTimeout() {
		return timeoutMillis;
	}
	
	/**
	 * Reset the action parameters.
	 * @param params the parameters to set
	 * @return the action itself
	 */
	public Action setParams(Params... params) {
		this.params = params;
		return this;
	}
	
	/**
	 * Set the executor that will perform the action.
	 * @param executor the executor to use
	 */
	void setExecutor(ExecutorService executor) {
		this.executor = executor;
	}
	
	/**
	 * Performs the work of the action and returns its result.
	 * Subclasses of <code>Action</code> implement this method.
	 */
	abstract public ActionResult doWork();
	
	
	/**
	 * Created once and reused, so every run submits the same wrapper around doWork.
	 */
	public Callable<ActionResult> getCallable() {
		if(callable == null) { 
			callable = new Callable<ActionResult>() {
				@Override
				public ActionResult call() throws Exception {
					return doWork();
				}
			};
		}
		return callable;
	}
	
	/**
	 * Synchronized, so runs of one instance never overlap. The calling thread blocks for up to
	 * getTimeout() ms. After a timeout the future is not cancelled, so doWork may go on running in
	 * the pool.
	 */
	@Override
	public final synchronized void run() {
		try {
			Future<ActionResult> result = null;
			// setExecutor must be called first. With a null executor the exception lands in the
			// outer catch, which logs it.
			result = executor.submit( getCallable() );
			try {
				result.get( getTimeout(), TimeUnit.MILLISECONDS );
				Log.i(TAG, toString() + " finished");
			} catch(TimeoutException e1) {
				Log.w(TAG, toString() + " time out");
			} catch(Exception e) {
				Log.e(TAG, toString() + " error. Details: " + e.getMessage());
			} 
		} catch(Exception e2) {
			Log.e(TAG, toString() + " could not be submitted. Details: " + e2.getMessage(), e2);
		}
		
	}
	
	@Override
	public String toString() {
		return "Action "+ getName();
	}
}
