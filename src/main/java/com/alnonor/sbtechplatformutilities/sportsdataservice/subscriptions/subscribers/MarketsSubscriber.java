/*
 * A lazily created singleton subscriber for the markets stream. It supplies the "/markets" path
 * and a MarketsSSEHandler whose listener posts each decoded response and each error to the
 * subscription on the main-thread handler. Because the instance is shared, a second subscribe
 * through it closes the first markets stream.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.MarketsSubscriptionResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.MarketsSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class MarketsSubscriber extends BaseSubscriber
{
    private static MarketsSubscriber instance = null;

    /**
     * Synchronized lazy creation, so concurrent first calls get the same instance. The implicit
     * public constructor still lets code build an independent subscriber.
     */
    public static synchronized MarketsSubscriber getInstance()
    {
        if(instance == null)
        {
            instance = new MarketsSubscriber();
        }

        return instance;
    }


    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription)
    {
        // Responses and errors are both handed to handler.post, so the subscription is always
        // notified on the main thread, never on the stream's thread.
        return new MarketsSSEHandler(gson, new SSEEventHandler.SSEListener<MarketsSubscriptionResponse>()
        {

            @Override
            public void onMessage(MarketsSubscriptionResponse response)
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
        // Appended after "/sportsdata/v2/stream", giving ".../stream/markets?locale=...".
        return "/markets";
    }
}
