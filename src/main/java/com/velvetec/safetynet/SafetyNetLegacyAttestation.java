/*
 * Runs attestation through GoogleApiClient. init resets the shared state and connects, and the
 * attestation request is sent only from onConnected. The result callback disconnects, then either
 * records the failed status or passes the JWS to handleJws, which continues the shared
 * verification flow. A suspended or failed connection records an error and notifies the callback
 * directly.
 */
package com.velvetec.safetynet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;

import com.velvetec.util.VelveTecLogger;

public class SafetyNetLegacyAttestation extends AttestationBase implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    private GoogleApiClient apiClient;

    public SafetyNetLegacyAttestation(Context context)
    {
        super(context);

        // Registers this object for both connection callbacks, so the connect call in init ends in
        // onConnected or onConnectionFailed.
        this.apiClient = new GoogleApiClient.Builder(context)
            .addApi(SafetyNet.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build();
        VelveTecLogger.info("Instance SafetyNet780");
    }

    @Override
    public synchronized void init(String url, String key, byte[] nonce, Callback callback)
    {
        super.init(url, key, nonce, callback);

        // connect is asynchronous, so init returns before the attestation runs.
        if (this.apiClient != null)
            this.apiClient.connect();
        else
        {
            result.setError("Can not create Google API client");
            notifyCallback();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        // startTime marks when the request is sent, not when init ran. The request uses the nonce
        // stored by init, so init has to run before the connection completes.
        startTime = System.currentTimeMillis();
        // Send the attestation request to Google.
        SafetyNet.SafetyNetApi
            .attest(this.apiClient, this.nonce)
            .setResultCallback(new ResultCallback()
            {
                @Override
                public void onResult(@NonNull Result result)
                {
                    // Disconnects before handling so the client is released on both success and
                    // failure.
                    apiClient.disconnect();
                    handleResult((SafetyNetApi.AttestationResult)result);
                }

                public void handleResult(@NonNull SafetyNetApi.AttestationResult attestationResult)
                {
                    Status status = attestationResult.getStatus();
                    if (!status.isSuccess())
                    {
                        // In this method, result resolves to the inherited AttestationPayload
                        // field because the parameter is named attestationResult. For example, a
                        // NETWORK_ERROR status with message "timeout" gives "Attestation failed.
                        // Details: [NETWORK_ERROR - timeout]".
                        String errorDetails = "Attestation failed. Details: [" + CommonStatusCodes.getStatusCodeString(status.getStatusCode());
                        String statusMessage = status.getStatusMessage();
                        if (!TextUtils.isEmpty(statusMessage))
                        {
                            errorDetails += " - " + statusMessage;
                        }
                        errorDetails += "]";
                        result.setError(errorDetails);
                        notifyCallback();
                        return;
                    }

                    // handle JWS
                    handleJws(attestationResult.getJwsResult());
                }
            });
    }

    @Override
    public void onConnectionSuspended(int errorCode)
    {
        // The client is disconnected before the suspension code is reported as a final error.
        this.apiClient.disconnect();
        String errorDetails = "Google Play Services connection suspended. Code: " + errorCode;
        result.setError(errorDetails);
        notifyCallback();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        // Reports only the numeric error code; no resolution or retry is attempted.
        String errorDetails = "Google Play services connection failed. Code: " + connectionResult.getErrorCode();
        result.setError(errorDetails);
        notifyCallback();
    }
}
