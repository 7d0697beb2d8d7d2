/*
 * A lazily created singleton subscriber for the regions stream. It supplies the "/regions" path
 * and a RegionsSSEHandler whose listener posts each decoded response and each error to the
 * subscription on the main-thread handler. One shared instance means one regions stream, and each
 * new subscribe closes the earlier one.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.RegionsSubscriptionResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.RegionsSSEHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

public class RegionsSubscriber extends BaseSubscriber
{
    private static RegionsSubscriber instance = null;

    /**
     * Synchronized so that only one instance is created even if several threads call it first. The
     * implicit public constructor still lets code create a separate subscriber.
     */
    public static synchronized RegionsSubscriber getInstance()
    {
        if(instance == null)
        {
            instance = new RegionsSubscriber();
        }

        return instance;
    }


    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription)
    {
        // Posting both callbacks keeps every subscription notification on the main thread.
        return new RegionsSSEHandler(gson, new SSEEventHandler.SSEListener<RegionsSubscriptionResponse>()
        {
            @Override
            public void onMessage(RegionsSubscriptionResponse response)
            {
                handler.post(()-> subscription.onResponse(response));
            }

            @Override
            public void onError(Throwable error)
            {
                handler.post(()-> subscription.onError(error));
            }
        });
    }

    @Override
    protected String getEntityEndpoint()
    {
        // Appended after "/sportsdata/v2/stream", giving ".../stream/regions?locale=...".
        return "/regions";
    }
}
