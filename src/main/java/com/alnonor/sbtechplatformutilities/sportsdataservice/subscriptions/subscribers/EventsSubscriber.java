/*
 * A lazily created singleton subscriber for the events stream. It supplies the "/events" path and
 * an EventsSSEHandler whose listener re-posts each response and error to the subscription on the
 * main-thread handler. Because there is one instance, it holds at most one events stream, and each
 * new subscribe closes the one before.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.EventsSubscriptionResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.EventsSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class EventsSubscriber extends BaseSubscriber
{
    private static final String TAG = "EventsSubscriber";

    private static EventsSubscriber instance = null;

    /**
     * Synchronized so that two threads calling it first at the same moment cannot create two
     * instances.
     */
    public static synchronized EventsSubscriber getInstance()
    {
        if(instance == null)
        {
            instance = new EventsSubscriber() ;
        }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private EventsSubscriber()
    {

    }

    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription)
    {
        // Callbacks are posted instead of run directly, so the subscription is notified on the
        // handler's thread, in the order the handler receives them.
        return new EventsSSEHandler(gson, new SSEEventHandler.SSEListener<EventsSubscriptionResponse>()
        {

            @Override
            public void onMessage(EventsSubscriptionResponse response)
            {
                handler.post(() -> subscription.onResponse(response));
            }

            @Override
            public void onError(Throwable error)
            {
                handler.post(() -> subscription.onError(error));
            }
        });
    }

    @Override
    protected String getEntityEndpoint()
    {
        // Appended after "/sportsdata/v2/stream", giving ".../stream/events?locale=...".
        return "/events";
    }
}
