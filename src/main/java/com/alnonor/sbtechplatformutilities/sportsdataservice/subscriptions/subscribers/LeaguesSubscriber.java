/*
 * A lazily created singleton subscriber for the leagues stream. It supplies the "/leagues" path
 * and a LeaguesSSEHandler whose listener posts each response and error to the subscription on the
 * main-thread handler. Callers that use getInstance share one stream, so a new subscribe closes
 * the previous leagues stream.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.LeaguesSubscriptionResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.LeaguesSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class LeaguesSubscriber extends BaseSubscriber
{
    private static LeaguesSubscriber instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance. The class has no
     * private constructor, so other code can still construct a separate subscriber with its own
     * stream.
     */
    public static synchronized LeaguesSubscriber getInstance()
    {
        if(instance == null)
        {
            instance = new LeaguesSubscriber();
        }

        return instance;
    }


    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription)
    {
        // Both callbacks are posted, not invoked, so the subscription sees them on the main
        // thread.
        return new LeaguesSSEHandler(gson, new SSEEventHandler.SSEListener<LeaguesSubscriptionResponse>()
        {

            @Override
            public void onMessage(LeaguesSubscriptionResponse response)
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
        // Appended after "/sportsdata/v2/stream", giving ".../stream/leagues?locale=...".
        return "/leagues";
    }
}
