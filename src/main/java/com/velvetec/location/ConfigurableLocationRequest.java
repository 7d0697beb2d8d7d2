/*
 * Location scanner whose restart parameters and provider check come from a ClientConfig. setConfig
 * must be called before restart or isProviderAvailable runs.
 */
package com.velvetec.location;

import android.os.Handler;

import com.velvetec.client.ClientConfig;
import com.velvetec.client.ClientListener;
import com.velvetec.client.PermissionNotGrantedException;

public class ConfigurableLocationRequest extends LocationScanner {

    protected ClientConfig config = null;

    public ConfigurableLocationRequest(Handler handlerInstance, ClientListener clientListener) throws PermissionNotGrantedException {
        super(handlerInstance, clientListener);
    }

    public void setConfig(ClientConfig config) {
        this.config = config;
    }

    public void restart() {
        // The Wi-Fi-enabled flag becomes preferNetwork and GPS-not-disabled becomes
        // useExternalProvider, following the startScan parameter order.
        startScan(config.isWifiEnabled(), !config.isGpsDisabled(), config.getRequestType());
    }

    @Override
    protected boolean isProviderAvailable() throws PermissionNotGrantedException {
        // With the check disabled, the provider is always reported unavailable instead of
        // deferring to LocationScanner.
        if (config.isProviderCheckEnabled()) {
            return super.isProviderAvailable();
        }

        return false;
    }
}
