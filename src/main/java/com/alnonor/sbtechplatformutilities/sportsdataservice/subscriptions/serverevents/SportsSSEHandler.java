/*
 * Decodes sports stream messages into SportsSubscriptionResponse and passes each one to the
 * listener, with ping and presentation events passed as null.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents;

import android.util.Log;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.SportsSubscriptionResponse;

public class SportsSSEHandler extends SSEEventHandler<SportsSubscriptionResponse>
{
    private static final String TAG = "SportsSSEHandler";



    public SportsSSEHandler(Gson gson, SSEListener<SportsSubscriptionResponse> sseListener)
    {
        super(gson, sseListener);
    }



    @Override
    public void onMessage(String event, MessageEvent messageEvent)
    {
        // A message with null data is dropped entirely, so the listener is not called for it.
        if(messageEvent.getData() != null)
        {
            SportsSubscriptionResponse response = null ;

            // event must be non-null because equals is called on it; any name other than these two
            // is parsed as JSON.
            if(!event.equals("ping") && !event.equals("handleEventPresentation"))
            {
                // Data that is not valid JSON for this type makes Gson throw JsonSyntaxException
                // out of onMessage, and no listener call is made.
                response = gson.fromJson(messageEvent.getData(), SportsSubscriptionResponse.class);

            }else
            {
                Log.d(TAG, "ping || handleEventPresentation");
            }

            // ping and presentation events are forwarded as a null response
            sseListener.onMessage(response);
        }

    }

}
