/*
 * Opens a server-sent-event stream for one kind of entity and returns an observable that receives
 * the decoded responses. Subclasses supply the path segment and an event handler that posts
 * callbacks through a main-looper Handler. subscribe builds the URL from the configuration and an
 * optional query, closes any earlier stream, then builds and starts a new EventSource with the
 * shared socket factory and trust manager. The source field holds the single open stream for each
 * subscriber instance; unsubscribe closes it and clears it.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionObserver;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.EventSource;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.serverevents.SSEEventHandler;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class BaseSubscriber
{
    private static final String TAG = "BaseSubscriber";

    /**
     * The only stream this instance owns; it is null before the first subscribe and after
     * unsubscribe.
     */
    private EventSource source;

    protected abstract String getEntityEndpoint();
    /**
     * Implementations return a handler typed to their own response, wired so that its callbacks
     * reach subscription through handler.
     */
    protected abstract SSEEventHandler getSSEEventHandler(Gson gson, Handler handler, SubscriptionResponseObservable subscription);

    public BaseSubscriber()
    {

    }


    /**
     * Does nothing when no stream is open. A throwable from close is logged, not rethrown, and in
     * that case source is not cleared.
     */
    public final void unsubscribe()
    {
        try
        {
            if(source!=null)
            {
                source.close();
                source = null;
            }
        }catch (Throwable t)
        {
            Log.e(TAG, t.getMessage());
        }
    }

    public final SubscriptionResponseObservable subscribe(
            String token,
            Configuration configuration,
            SportsDataQuery sportsDataQuery,
            SubscriptionObserver<? extends BaseResponseObject> subscribable) throws URISyntaxException
    {

        // Callbacks posted through this handler run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        SubscriptionResponseObservable subscription = new SubscriptionResponseObservable<>(subscribable);

        // The pieces are joined with no separator: with feed endpoint F, operator O, path
        // "/events" and locale L the URL is F + O + "/sportsdata/v2/stream/events?locale=" + L.
        StringBuilder entityUrlBuilder = new StringBuilder(configuration.getEnvironment().getFeedEndpoint());
        entityUrlBuilder.append(configuration.getOperatorName());
        entityUrlBuilder.append("/sportsdata/v2/stream");
        entityUrlBuilder.append(getEntityEndpoint());
        entityUrlBuilder.append("?locale=");
        entityUrlBuilder.append(configuration.getLocale());

        // With a query the URL gains "&" plus its query string after the locale. Without one it
        // ends at the locale.
        if(sportsDataQuery!=null)
        {
            entityUrlBuilder.append("&");
            entityUrlBuilder.append(sportsDataQuery.getQueryString());
        }

        // An invalid URL throws URISyntaxException to the caller here, before any existing stream
        // is closed.
        URI endpointURI = new URI(entityUrlBuilder.toString());

        // A new Gson is made for each subscription and passed down to the event handler, which
        // decodes messages with it.
        Gson gson = new GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .setLenient()
                .create();

        // Each call closes any earlier stream before replacing source, so only the latest
        // subscribe stays open.
        unsubscribe();
        // The handler is built here, so it is tied to this call's subscription; the token is
        // handed to the builder along with the URI.
        source  = new EventSource
                .Builder(getSSEEventHandler(gson, handler, subscription), endpointURI, token)
                .build(
                           SportsDataSSLFactory
                                .getInstance(SportsDataTrustManager
                                .getInstance()
                                .getTrustManager()).getSocketFactory(),
                           SportsDataTrustManager.getInstance().getTrustManager());

        // Returns right after starting; responses reach the observable later, through the handler.
        source.start();

        return subscription;

    }

}
