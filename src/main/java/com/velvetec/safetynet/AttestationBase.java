/*
 * Holds the attestation flow that the subclasses share. init resets the result and stores the
 * verify URL, API key, nonce and callback; a subclass then obtains a JWS and passes it to
 * handleJws. handleJws checks that the JWS has three dot-separated parts, decodes the middle part
 * into the AttestationPayload fields, and posts the whole JWS to the verify URL through
 * VerifyTask. The task's response sets validSignature or an error, and notifyCallback hands the
 * same result object to the callback. Each early failure ends in notifyCallback directly.
 */
package com.velvetec.safetynet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import com.velvetec.network.http.HttpClient;
import com.velvetec.util.VelveTecLogger;

public abstract class AttestationBase implements AttestationListener
{
    protected WeakReference<Context> contextRef;
    protected VerifyTask verifyTask;
    protected String apiKey = "";
    /**
     * Ends at the key query parameter so that buildUrl can append the key directly.
     */
    protected String verifyUrl = "https://www.googleapis.com/androidcheck/v1/attestations/verify?key=";
    /**
     * A single instance is reused across requests; init resets it, and the callback receives this
     * same object.
     */
    protected AttestationPayload result = new AttestationPayload();
    protected byte[] nonce;
    protected Callback callback;
    protected long startTime;

    protected String buildUrl()
    {
        // Plain concatenation with no encoding; an empty apiKey returns verifyUrl unchanged.
        return this.verifyUrl + this.apiKey;
    }

    public AttestationBase(Context context)
    {
        this.contextRef = new WeakReference<>(context);
        this.verifyTask = new VerifyTask();
    }

    protected void handleJws(String jws)
    {
        // Split the JWS and parse the response
        if (!TextUtils.isEmpty(jws))
        {
            // split takes a regex, so the dot is escaped. A compact JWS is
            // header.payload.signature, which gives exactly three parts.
            String[] parts = jws.split("\\.");
            if (parts.length == 3)
            {
                parsePayload(parts);
                // On this path the callback is fired by the verification task, not here.
                sendVerification(jws);
            }
            else
            {
                this.result.setError("Invalid JWS format");
                notifyCallback();
            }
        }
        else
        {
            this.result.setError("Invalid JWS response");
            notifyCallback();
        }
    }

    protected final void parsePayload(String[] parts)
    {
        try
        {
            // The payload is base64url text; new String decodes the bytes with the platform
            // default charset.
            String decoded = new String(Base64.decode(parts[1], Base64.URL_SAFE));
            JSONObject payload = new JSONObject(decoded);

            // check for error
            if (payload.has("error"))
            {
                // Returns early, so nonce, timestamp and the integrity flags keep the empty values
                // set by the reset in init.
                this.result.setError(payload.getString("error"));
                return;
            }

            // nonce
            this.result.setNonce(payload.optString("nonce", ""));

            // timestamp
            if (payload.has("timestampMs"))
            {
                // Stored as text, for example timestampMs 1500000000000 becomes "1500000000000".
                // An absent key leaves the field empty.
                this.result.setTimestamp("" + payload.getLong("timestampMs"));
            }

            // package name
            this.result.setPackageName(payload.optString("apkPackageName", ""));

            // Check the JWS for CTS
            if (payload.has("ctsProfileMatch"))
            {
                // getBoolean throws JSONException for a non-boolean value, and the catch below
                // turns that into an error message.
                this.result.setCtsProfileMatch("" + payload.getBoolean("ctsProfileMatch"));
            }

            // basic integrity
            if (payload.has("basicIntegrity"))
            {
                this.result.setBasicIntegrity("" + payload.getBoolean("basicIntegrity"));
            }

        }
        catch (Exception e)
        {
            // Also catches IllegalArgumentException from Base64.decode on malformed input.
            this.result.setError("Parse JWS payload exception. Details: " + e.getMessage());
        }
    }

    protected final void sendVerification(String jws)
    {
        if (this.verifyTask != null)
        {
            String url = buildUrl();
            // The one VerifyTask is built in the constructor. AsyncTask runs an instance only
            // once, so a second executeTask throws IllegalStateException, which the catch there
            // reports.
            this.verifyTask.executeTask(url, jws);
        }
    }

    protected void notifyCallback()
    {
        if (this.callback != null)
        {
            this.callback.onComplete(this.result);
        }
    }

    @Override
    public synchronized void init(String url, String key, byte[] nonce, Callback callback)
    {
        // ensure new URL and API key are set
        if (!TextUtils.isEmpty(url))
        {
            // A null or empty url keeps the previous verifyUrl. A null key keeps the previous key,
            // but an empty key replaces it.
            this.verifyUrl = url;
        }
        if (key != null)
        {
            this.apiKey = key;
        }
        this.nonce = nonce;
        this.callback = callback;

        // refresh result buffer
        this.result.reset();
        // reset also clears apiKey, so this call has to follow it to keep the key in the result.
        this.result.setApiKey(this.apiKey);
    }

    @SuppressLint("StaticFieldLeak")
    protected class VerifyTask extends AsyncTask<String, Void, String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            return postVerification(params);
        }

        @Override
        protected void onPostExecute(String response)
        {
            handleVerificationResponse(response);
        }

        protected String postVerification(String... params)
        {
            String url = params[0];
            String jws = params[1];

            try
            {
                HttpClient httpClient = new HttpClient(contextRef.get(), null);
                Object response = httpClient.post(url, jws, 30000);

                // Any exception, or a response that is not a String, becomes null, which
                // handleVerificationResponse reports as an invalid response.
                if (response != null && (response instanceof String))
                {
                    return (String)response;
                }
            }
            catch (Exception ignored)
            {

            }

            return null;
        }

        protected void handleVerificationResponse(String response)
        {
            // Called from onPostExecute, so it runs on the main thread.
            super.onPostExecute(response);

            if (response != null)
            {
                try
                {
                    JSONObject obj = new JSONObject(response);
                    // {
                    //   "isValidSignature": true
                    // }
                    if (obj.has("isValidSignature"))
                    {
                        // A response without isValidSignature leaves validSignature empty and sets
                        // no error, so isComplete stays false.
                        AttestationBase.this.result.setValidSignature(obj.getBoolean("isValidSignature") ? "true" : "false");
                    }
                }
                catch (JSONException je)
                {
                    VelveTecLogger.warning("Can not parse SafetyNet verification response. Details: " + je.getMessage());
                    AttestationBase.this.result.setError("Invalid verification response. Details: " + je.getMessage());
                }
            }
            else
            {
                VelveTecLogger.warning("Can not parse SafetyNet verification response");
                AttestationBase.this.result.setError("Invalid verification response");
            }

            // notify to the API caller
            notifyCallback();
        }

        @SuppressLint("ObsoleteSdkInt")
        public final void executeTask(String... params)
        {
            try
            {
                // executeOnExecutor exists only from API 11, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                }
                else
                {
                    execute(params);
                }
            }
            catch (Exception error)
            {
                // Reached when the task cannot be started; the failure goes straight to the
                // callback.
                String errorMessage = "Exception when verify response. Details: " + error.getMessage();
                VelveTecLogger.warning(errorMessage);
                AttestationBase.this.result.setError(errorMessage);
                notifyCallback();
            }
        }
    }
}
