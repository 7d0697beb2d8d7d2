/*
 * Holds one attestation outcome as strings, where an empty string means the value was never set.
 * Setters ignore null and return this for chaining, so only reset can clear a field. Every
 * accessor except the busy pair is synchronized on the instance, so a value written on one thread
 * is seen whole when the callback reads it. hasCtsAndBasicIntegrity, hasValidSignature and
 * isComplete test whether values are present, not whether they are true.
 */
package com.velvetec.safetynet;

import android.text.TextUtils;

public class AttestationPayload
{
    private boolean verified = false;
    /**
     * Not synchronized and not cleared by reset, unlike the other fields.
     */
    private boolean busy = false;
    private String apiKey = "";
    private String nonce = "";
    private String timestamp = "";
    private String packageName = "";
    private String ctsProfileMatch = "";
    private String basicIntegrity = "";
    private String validSignature = "";
    /**
     * Empty means no error was recorded; a later setError overwrites an earlier message.
     */
    private String error = "";

    public synchronized boolean getVerified()
    {
        return this.verified;
    }

    public synchronized AttestationPayload setVerified(boolean verified)
    {
        this.verified = verified;
        return this;
    }

    public synchronized String getNonce()
    {
        return this.nonce;
    }

    public synchronized AttestationPayload setNonce(String nonce)
    {
        // Null keeps the previous value; only reset restores the empty string.
        if (nonce != null)
            this.nonce = nonce;
        return this;
    }

    public synchronized String getTimestamp()
    {
        return this.timestamp;
    }

    public synchronized AttestationPayload setTimestamp(String timestamp)
    {
        if (timestamp != null)
            this.timestamp = timestamp;
        return this;
    }

    public synchronized String getPackageName()
    {
        return this.packageName;
    }

    public synchronized AttestationPayload setPackageName(String packageName)
    {
        if (packageName != null)
            this.packageName = packageName;
        return this;
    }

    public synchronized String getCtsProfileMatch()
    {
        return this.ctsProfileMatch;
    }

    public synchronized AttestationPayload setCtsProfileMatch(String ctsProfileMatch)
    {
        if (ctsProfileMatch != null)
            this.ctsProfileMatch = ctsProfileMatch;
        return this;
    }

    public synchronized String getBasicIntegrity()
    {
        return this.basicIntegrity;
    }

    public synchronized AttestationPayload setBasicIntegrity(String basicIntegrity)
    {
        if (basicIntegrity != null)
            this.basicIntegrity = basicIntegrity;
        return this;
    }

    public synchronized String getValidSignature()
    {
        return this.validSignature;
    }

    public synchronized AttestationPayload setValidSignature(String validSignature)
    {
        if (validSignature != null)
            this.validSignature = validSignature;
        return this;
    }

    public synchronized AttestationPayload setError(String error)
    {
        if (error != null)
            this.error = error;
        return this;
    }

    public synchronized String getError()
    {
        return this.error;
    }

    public synchronized AttestationPayload setApiKey(String apiKey)
    {
        if (apiKey != null)
            this.apiKey = apiKey;
        return this;
    }

    public synchronized String getApiKey()
    {
        return this.apiKey;
    }

    public synchronized AttestationPayload reset()
    {
        // verified goes back to false, but busy keeps its value.
        this.verified = false;
        this.apiKey = "";
        this.nonce = "";
        this.timestamp = "";
        this.packageName = "";
        this.ctsProfileMatch = "";
        this.basicIntegrity = "";
        this.validSignature = "";
        this.error = "";

        return this;
    }

    public void setBusy(boolean busy)
    {
        this.busy = busy;
    }

    public boolean getBusy()
    {
        return this.busy;
    }

    public synchronized boolean hasCtsAndBasicIntegrity()
    {
        // Tests only for non-empty text, so ctsProfileMatch "false" with basicIntegrity "false"
        // still returns true.
        return !TextUtils.isEmpty(this.ctsProfileMatch) && !TextUtils.isEmpty(this.basicIntegrity);
    }

    public synchronized boolean hasValidSignature()
    {
        return !TextUtils.isEmpty(this.validSignature);
    }

    public synchronized boolean isComplete()
    {
        // True once both integrity flags and the signature verdict are filled in, whatever their
        // values; error is not checked.
        return hasCtsAndBasicIntegrity() && hasValidSignature();
    }
}
