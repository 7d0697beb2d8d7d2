/*
 * Builds one SSLSocketFactory from the given trust managers and caches it in a lazily created
 * singleton.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SportsDataSSLFactory
{
    private static SportsDataSSLFactory instance;
    private SSLSocketFactory socketFactory;

    /**
     * trustManager is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static synchronized  SportsDataSSLFactory getInstance(TrustManager[] trustManager)
    {
        if (instance == null)
        {
            instance = new SportsDataSSLFactory(trustManager);
        }
        return instance;
    }

    private SportsDataSSLFactory(TrustManager[] trustManager)
    {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key-manager argument means the context presents no client certificate.
            sslContext.init(null, trustManager, new SecureRandom());

            socketFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {
            // Any failure is swallowed and leaves socketFactory null, so getSocketFactory returns
            // null for as long as this instance lives.
            socketFactory = null;
        }
    }

    public SSLSocketFactory getSocketFactory()
    {
        return socketFactory;
    }
}
