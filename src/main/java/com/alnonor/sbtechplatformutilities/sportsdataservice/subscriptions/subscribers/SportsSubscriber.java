/*
 * A lazily created singleton subscriber for the sports stream. It supplies the "/sports" path and
 * a SportsSSEHandler whose listener posts each response and each error to the subscription on the
 * main-thread handler. Ping and presentation events arrive here as null responses and are posted
 * on unchanged. The shared instance holds one sports stream at a time.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.SportsSubscriptionResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SportsSSEHandler;

public class SportsSubscriber extends BaseSubscriber
{

    private static SportsSubscriber instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance. The implicit public
     * constructor still allows a separate subscriber.
     */
    public static synchronized SportsSubscriber getInstance()
    {
        if(instance == null)
        {
            instance = new SportsSubscriber();
        }

        return instance;
    }


    @Override
    protected SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription)
    {
        // Null responses from ping or presentation events are posted like any other, so
        // subscription.onResponse must accept null.
        return new SportsSSEHandler(gson, new SSEEventHandler.SSEListener<SportsSubscriptionResponse>()
        {
            @Override
            public void onMessage(SportsSubscriptionResponse response)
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
        // Appended after "/sportsdata/v2/stream", giving ".../stream/sports?locale=...".
        return "/sports";
    }
}
