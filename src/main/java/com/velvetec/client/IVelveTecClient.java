package com.velvetec.client;

/**
 * The client's public face; LocationServiceType names the services reported as disabled.
 */
public interface IVelveTecClient {

    enum LocationServiceType {
        GPS,
        NETWORK
    }
}
