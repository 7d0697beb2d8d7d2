/*
 * Base handler for a server-sent-event stream. It holds a Gson instance and a typed listener for
 * subclasses to use. It does nothing on open, message and comment callbacks, logs when the stream
 * closes, and passes errors on to the listener.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import android.util.Log;

import com.google.gson.Gson;

public class SSEEventHandler<T> implements EventHandler
{
    public enum MessageType
    {
        Update,
        Add
    }

    /**
     * Receives each decoded payload of type T, or a stream error; subclasses call onMessage and
     * the base onError calls onError.
     */
    public interface SSEListener<T>
    {
        void onMessage(T response);
        void onError(Throwable error);
    }

    private static final String TAG = "SSEEventHandler";

    /**
     * Shared with subclasses, which decode each message's data with it.
     */
    protected Gson gson;
    protected SSEListener<T> sseListener;


    public SSEEventHandler(Gson gson, SSEListener<T> sseListener)
    {
        this.gson = gson;
        this.sseListener = sseListener;
    }

    @Override
    public void onOpen() throws Exception
    {

    }

    @Override
    public void onClosed() throws Exception
    {
        Log.d(TAG, "onClosed ");
    }

    @Override
    public void onMessage(String event, MessageEvent messageEvent) throws Exception
    {

    }

    @Override
    public void onComment(String comment) throws Exception
    {

    }

    @Override
    public void onError(Throwable t)
    {
        // toString is called on t, so a null throwable would throw here before the listener is
        // reached.
        Log.d(TAG, "Throwable " + t.toString());
        sseListener.onError(t);
    }
}
