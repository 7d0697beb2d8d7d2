/*
 * Picks a SafetyNet attestation implementation for the device. create returns null when Google
 * Play Services is unavailable. Otherwise it tries the SafetyNetClient-based class and falls back
 * to the GoogleApiClient-based one when the first cannot be built. The has* checks probe the
 * library by touching its classes and catching Error, which covers classes missing at runtime.
 */
package com.velvetec.safetynet;

import android.content.Context;

import com.velvetec.util.DeviceInfo;
import com.velvetec.util.VelveTecLogger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.safetynet.SafetyNet;

public final class SafetyNetFactory
{
    public static AttestationBase create(Context context)
    {
        AttestationBase tester = null;

        // make sure Google Play Services is available
        if (!DeviceInfo.isGooglePlayServicesAvailable(context))
        {
            VelveTecLogger.warning("Can not check SafetyNet. Details: Google Play Services on device is not available.");
            return null;
        }

        // try the SafetyNetClient version first,
        // then fall back to the GoogleApiClient version if it failed
        tester = createClientV11(context);
        // createClientV11 returns null instead of throwing, so this null test selects the
        // fallback.
        if (tester == null)
            tester = new SafetyNetLegacyAttestation(context);

        return tester;
    }

    public static boolean hasSafetyNet(Context context) { return (hasClientPackage(context) || hasLegacyPackage(context)); }

    public static boolean hasLegacyPackage(Context context)
    {
        try
        {
            // Reading the field makes the class load; a missing class raises an Error that is
            // caught below.
            Api api = SafetyNet.API;
            return true;
        }
        catch (Error | Exception e)
        {
            VelveTecLogger.info("No SafetyNet 780 package found");
        }
        return false;
    }

    public static boolean hasClientPackage(Context context)
    {
        try
        {
            SafetyNet.getClient(context);
            return true;
        }
        catch (Error | Exception e)
        {
            VelveTecLogger.info("No SafetyNet 1101 package found");
        }
        return false;
    }

    /**
     * Creates a safetynet client if the class is available
     */
    static AttestationBase createClientV11(Context context)
    {
        try
        {
            // The constructor declares throws Error and Exception, so class-loading failures end
            // up in this catch.
            return new SafetyNetV11Attestation(context);
        }
        catch (Error | Exception error)
        {
            VelveTecLogger.info("Operator app included SafetyNet version below 11.0.1");
        }

        return null;
    }
}
