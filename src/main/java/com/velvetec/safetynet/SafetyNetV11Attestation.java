/*
 * Runs attestation through SafetyNetClient. init resets the shared state through the base class
 * and starts attest straight away, with no connection step. On success the JWS goes to handleJws,
 * which parses it and starts verification. On failure an error message is recorded and the
 * callback is called directly.
 */
package com.velvetec.safetynet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.velvetec.util.VelveTecLogger;

public class SafetyNetV11Attestation extends AttestationBase
{
    private SafetyNetClient safetyNetClient;

    /**
     * Because SafetyNet.getClient is called here, a missing client library makes construction
     * throw, which the factory detects.
     */
    public SafetyNetV11Attestation(Context context) throws Error, Exception
    {
        super(context);

        this.safetyNetClient = SafetyNet.getClient(context);

        VelveTecLogger.info("Instance SafetyNet1101");
    }

    @Override
    public synchronized void init(String url, String key, byte[] nonce, Callback callback)
    {
        super.init(url, key, nonce, callback);

        // Uses the nonce and key arguments as passed, not the fields set by super.init.
        this.safetyNetClient
            .attest(nonce, key)
            .addOnSuccessListener(new OnSuccessListener()
            {
                @Override
                public void onSuccess(Object data)
                {
                    // The listener is raw, so the response is cast; a response of any other type
                    // would throw ClassCastException.
                    handleResponse((SafetyNetApi.AttestationResponse)data);
                }

                public void handleResponse(SafetyNetApi.AttestationResponse response)
                {
                    if (response != null)
                    {
                        handleJws(response.getJwsResult());
                    }
                    else
                    {
                        // A null response ends the request here, without verification.
                        result.setError("Invalid AttestationResponse");
                        notifyCallback();
                    }

                }
            })
            .addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e)
                {
                    if (e instanceof ApiException)
                    {
                        ApiException ae = (ApiException)e;
                        // For example, an ApiException with NETWORK_ERROR status and message
                        // "timeout" gives "Attestation failed. Details: [NETWORK_ERROR -
                        // timeout]". Without a message the brackets hold only the code name.
                        String errorDetails = "Attestation failed. Details: [" + CommonStatusCodes.getStatusCodeString(ae.getStatusCode());
                        String statusMessage = ae.getStatusMessage();
                        if (!TextUtils.isEmpty(statusMessage))
                        {
                            errorDetails += " - " + statusMessage;
                        }
                        errorDetails += "]";
                        result.setError(errorDetails);
                    }
                    else
                    {
                        // Other exceptions use their message. A null or empty message leaves only
                        // the prefix "Attestation failed. Details: ".
                        String error = e.getMessage();
                        if (!TextUtils.isEmpty(error))
                        {
                            error = "Attestation failed. Details: " + error;
                        }
                        else
                        {
                            error = "Attestation failed. Details: ";
                        }
                        result.setError(error);
                    }
                    // Runs after both branches, so every failure reaches the callback.
                    notifyCallback();
                }
            });
    }
}
