/*
 * Gathers facts about the device, its networks, the installed app and its runtime environment from
 * Android system services, and returns them as strings, booleans, lists or small string arrays.
 * Most static methods get system services and the Context through AppContextHolder, while others
 * use a Context the caller passes in. Nearly every method catches its own failures and returns a
 * default such as "", false, null or "0" instead of throwing. Some helpers build on others:
 * getNetworkInterfaceState ends by calling getActiveInterfaceName, addEntry stamps entries with
 * getElapsedRealtimeMillis, and both interface scans fall back to getDefaultInterfaceNames before
 * Lollipop. Mutable state is held in static fields, which every instance shares, and in
 * ResponseParser2.usbConnected, which the default USB receiver sets.
 */
package com.velvetec.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.velvetec.client.Error;
import com.velvetec.client.PermissionNotGrantedException;
import com.velvetec.core.LocationSample;
import com.velvetec.core.LocationSet;
import com.velvetec.location.WifiAccessPoint;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public static long lastElapsedMillis = -1L;
    private static String sessionId = "";
    private static String deviceToken = "";
    private static String serverUrl = "";
    private static String apiKey = "";
    private static String clientId = "";
    private static String gcTransaction = "";
    private static String appVersion = "";
    private static String packageLabel = "";

    private static final String PEM_HEADER = "";
    private static final String PEM_FOOTER = "-----END CERTIFICATE-----";

    /**
     * Returns the device's current offset from UTC as text, such as "UTC+05:30", built by
     * formatUtcOffset.
     */
    public String getUtcOffset() {
        return formatUtcOffset();
    }

    /**
     * Returns the OS release string with a fixed prefix, for example "Android 9".
     */
    public String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Reads the whole stream as text in the platform default charset and closes it in every case.
     * A null stream gives null. Each line gets "\n" appended, the last one included, so "a\r\nb"
     * becomes "a\nb\n". On an IOException the lines read so far are still returned.
     */
    public static String readStreamToString(InputStream in) {
        String result = null;
        if (in != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            } catch (IOException e) {
                VelveTecLogger.exception("An exception occured while converting a stream to string. Details: {0}", e.getMessage());
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    VelveTecLogger.exception("An exception occured while converting a stream to string. Details: {0}", e.getMessage());
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * This is an instance method, but it writes a static field, so the value is shared by every
     * DeviceInfo instance.
     */
    public void setGcTransaction(String gcTransaction_) {
        gcTransaction = gcTransaction_;
    }

    /**
     * Writes the static clientId, which is shared by every instance, just as setGcTransaction is.
     */
    public void setClientId(String clientId_) {
        clientId = clientId_;
    }

    /**
     * A null or empty map leaves both values unchanged. Otherwise both are overwritten, and a key
     * missing from the map sets its field to null because HashMap.get returns null for it.
     */
    public void loadFromMap(HashMap<String, String> hash) {
        boolean containsEntries = (hash != null && hash.size() > 0);
        if (containsEntries) {
            setClientId(hash.get("client_id"));
            setGcTransaction(hash.get("gc_transaction"));
        }
    }

    /**
     * Builds the offset from the default time zone at the current instant, so daylight saving time
     * is included.
     */
    private String formatUtcOffset() {
        int offsetVal= TimeZone.getDefault().getOffset(new Date().getTime());
        // Milliseconds become fractional hours. For example, 19,800,000 ms becomes 5.5.
        float offset = offsetVal / (60 * 60 * 1000f);

        // The hours are truncated toward zero and the fraction becomes minutes. For 5.5 that gives
        // val1=5 and val2=30. For -5.5 it gives val1=-5, and the absolute values again give
        // val2=30.
        int val1 = (int)offset;
        int val2 = (int)((Math.abs(offset) - Math.abs(val1)) * 60);

        // For a negative offset, the width-3 zero-padded format includes the minus sign, so -5
        // prints as "-05" and the result is "UTC-05:30". A positive offset gets an explicit plus
        // sign, as in "UTC+05:30".
        return offset < 0.0f ? String.format(Locale.US, "UTC%03d:%02d", val1, val2)
                : String.format(Locale.US, "UTC+%02d:%02d", val1, val2);
    }

    /**
     * Avoids repeating the manufacturer when the model string already starts with it. With
     * manufacturer "acme", model "acme X1" returns "Acme X1" and model "X1" returns "Acme X1". The
     * prefix test is case-sensitive.
     */
    public String getDeviceModelName()
    {
        final String manufactor = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.startsWith(manufactor)) {
            return capitalize(model);
        } else {
            return capitalize(manufactor) + " " + model;
        }
    }

    /**
     * Uppercases only the first character and leaves the rest untouched. Null or empty input gives
     * "".
     */
    protected String capitalize(String s)
    {
        if (s == null || s.length() == 0)
        {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first))
        {
            return s;
        }
        else
        {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * True whenever an active network exists, even one that is not yet connected.
     * isActiveNetworkConnected also checks that it is connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getSystemServiceSafe(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * getMetrics reports the usable display area, which can be smaller than the full panel. The
     * reflective calls below replace it with the raw or real size where the API level offers one.
     */
    public static Point getScreenResolution() {
        WindowManager wm = (WindowManager) AppContextHolder.getSystemServiceSafe(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int realWidth = metrics.widthPixels;
        int realHeight = metrics.heightPixels;
        // On API 14–16 the raw size comes from getRawWidth and getRawHeight, called through
        // reflection. If that fails, the metrics values are kept.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                realWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                realHeight = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception e) {
                VelveTecLogger.exception("An exception occured while getting a screen resolution (API >= 14, SDK_INT < 17). Details: {0}", e.getMessage());
            }
        }
        // On API 17 and later getRealSize fills the Point. A failure is logged and the earlier
        // values are kept.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                realWidth = realSize.x;
                realHeight = realSize.y;
            } catch (Exception e) {
                VelveTecLogger.exception("An exception occured while getting a screen resolution (API >= 17). Details: {0}", e.getMessage());
            }
        }
        return new Point(realWidth, realHeight);
    }

    /**
     * The strategy depends on DeviceCapabilities. One path lists running services and uses their
     * process names. Another uses FallbackProcessList when process listing is restricted. The last
     * asks for running app processes directly.
     */
    public static List<String> getRunningProcesses() {
        List<String> processList = null;
        if (DeviceCapabilities.shouldUseRunningServices()) {
            processList = new ArrayList<String>();
            ActivityManager mngr = (ActivityManager) AppContextHolder.getSystemServiceSafe(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> procList = null;
            try{
                // Integer.MAX_VALUE asks for every running service. A SecurityException leaves
                // procList null, and the method then returns an empty list.
                procList = mngr.getRunningServices(Integer.MAX_VALUE);
            } catch(SecurityException e){
                e.printStackTrace();
            }
            if (procList != null) {
                for (ActivityManager.RunningServiceInfo procInfo: procList) {
                    processList.add(procInfo.process);
                }
            }
        } else {
            if (DeviceCapabilities.isProcessListRestricted()) {
                processList = FallbackProcessList.getProcessNames();
            } else {
                ActivityManager am = (ActivityManager) AppContextHolder.getSystemServiceSafe(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();
                // A list with one entry or none is treated as if no list were available, and the
                // fallback source is used.
                if (procInfo != null && procInfo.size() > 1) {
                    processList = new ArrayList<String>();
                    for (ActivityManager.RunningAppProcessInfo item : procInfo) {
                        processList.add(item.processName);
                    }
                } else {
                    processList = FallbackProcessList.getProcessNames();
                }
            }
        }
        return processList;
    }

    /**
     * True only when a WifiManager exists and the last scan holds at least minCount results. A
     * minCount of 0 is met by any non-null list.
     */
    public static boolean hasWifiScanResults(int minCount) {
        WifiManager wm = (WifiManager) AppContextHolder.getSystemServiceSafe(Context.WIFI_SERVICE);
        boolean foundAccessPoint = false;
        if (wm != null) {
            List<ScanResult> scanList = wm.getScanResults();
            foundAccessPoint = scanList != null && scanList.size() >= minCount;
        }
        return foundAccessPoint;
    }

    /**
     * Returns the current Wi-Fi connection details, or null if getting the service or the info
     * throws.
     */
    public static WifiInfo getWifiConnectionInfo()
    {
        WifiInfo wifiInfo = null;
        try
        {
            final WifiManager wifiManager = (WifiManager) AppContextHolder.getSystemServiceSafe(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
        }
        catch (Exception e)
        {
            VelveTecLogger.exception("Coudln't get Wifi conection information {0}", e.getMessage());
            e.printStackTrace();
        }
        return wifiInfo;
    }

    /**
     * Converts the last scan results into WifiAccessPoint objects. The BSSID is uppercased with
     * the English locale so that comparisons do not depend on the device locale. Returns null when
     * there are no results, not an empty list.
     */
    public static List<WifiAccessPoint> getWifiScanList() {
        List<ScanResult> results = ((WifiManager) AppContextHolder.getSystemServiceSafe(Context.WIFI_SERVICE)).getScanResults();
        List<WifiAccessPoint> accessPoints = null;
        if (results != null && results.size() != 0) {
            accessPoints = new ArrayList<WifiAccessPoint>();
            for (ScanResult result : results) {
                // Before API 17 the age cannot be computed, so Integer.MAX_VALUE is passed in its
                // place.
                long age = Integer.MAX_VALUE;
                if (Build.VERSION.SDK_INT >= 17) {
                    // ScanResult.timestamp is in microseconds since boot, so dividing by 1000
                    // gives milliseconds comparable with elapsedRealtime. A result stamped 10 s
                    // after boot, read 15 s after boot, gets an age of 5000 ms.
                    age = SystemClock.elapsedRealtime() - result.timestamp / 1000;
                }
                // Integer.MAX_VALUE is passed for two more constructor arguments that have no
                // value at this point.
                accessPoints.add( new WifiAccessPoint(result.BSSID.toUpperCase(Locale.ENGLISH),
                        result.level, age, Integer.MAX_VALUE, Integer.MAX_VALUE, result.frequency, result.SSID));
            }
        }
        return accessPoints;
    }

    /**
     * Returns the digest algorithm name and a digest of the app's first signing certificate. Both
     * entries stay "" if any step throws.
     */
    public static String[] getApkSignature(){
        String[] keys = {"", ""};
        Context context = null;
        try{
            context = AppContextHolder.getContext();
            Signature sig = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            byte[] signatureByte = sig.toByteArray();

            ByteArrayInputStream signatureStream = new ByteArrayInputStream(signatureByte);

            CertificateFactory certFactory = CertificateFactory.getInstance("");
            X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(signatureStream);

            // Derive the digest algorithm from the certificate's signature algorithm
            String sigALgrthmName = x509Cert.getSigAlgName();
            // Keeps the text before "with" in the signature algorithm name. For example,
            // "SHA256withRSA" becomes "sha256withrsa", then "sha256", then "SHA256".
            sigALgrthmName = sigALgrthmName.toLowerCase().split("with")[0].toUpperCase();

            // The digest uses whatever algorithm was derived above. An unknown name throws, and
            // the method then returns the two empty strings.
            MessageDigest md = MessageDigest.getInstance(sigALgrthmName);

            // Fingerprint of the encoded certificate
            byte[] sha1 = md.digest(x509Cert.getEncoded());

            keys[0] = sigALgrthmName;
            // The digest bytes are formatted with HexUtils.toColonHex.
            keys[1] = HexUtils.toColonHex(sha1, false);
        } catch (Exception e){
            e.printStackTrace();
            VelveTecLogger.exception("Couldn't get APK signature. Details: {0}", e.getMessage());
        }
        return keys;
    }

    /**
     * Uses reflection to call the method getEnvironmentPrivate, declared on the runtime class of
     * the given object, after making it accessible. Any reflection failure, including a null
     * object, is logged and gives "".
     */
    public static String readEnvironment(Object epoint) {
        String result = "";
        try {
            String cname = epoint.getClass().getName();

            Class<?> epointC = Class.forName( cname );
            Method gEnvMethod = epointC.getDeclaredMethod("getEnvironmentPrivate");
            gEnvMethod.setAccessible(true);
            result = (String)gEnvMethod.invoke(epoint);
            if(result == null || !result.equals("")) {
                result = "";
            }
        } catch (Exception e) {
            VelveTecLogger.exception("An exception occured while extracting environmet. Details: {0}", e.getMessage());
            result = "";
        }
        return result;
    }

    /**
     * The flags are android.util.Base64 flags such as NO_WRAP. The encoded bytes become a String
     * in the default charset, and any failure gives "".
     */
    @SuppressLint("NewApi")
    public static String base64Encode(byte[] data, int flags) {
        String b64;
        try {
            //this tries to use the correct api method available and fails if the api is not supported
            byte[] b64Bytes = Base64.encode(data, flags);
            b64 = new String(b64Bytes);
        }catch(Exception e){
            b64 = "";
        }
        return b64;
    }

    /**
     * Reads the versionName of the installed Play services package. When that package is missing
     * or the lookup fails, it returns the literal "Unknow".
     */
    public static String getPlayServicesVersion()
    {
        String playServicesVersion;
        Context context = AppContextHolder.getContext();
        try
        {
            playServicesVersion = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            VelveTecLogger.critical("Coudln't get Google Play Services verison");
            playServicesVersion = "Unknow";
        }
        return playServicesVersion;
    }

    /**
     * Returns null when AppContextHolder has no Context. Otherwise it returns the Settings.Secure
     * ANDROID_ID value.
     */
    public static String getAndroidId() {
        String android_id = null;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return android_id;
    }

    /**
     * Starts a scan only after confirming that this process holds CHANGE_WIFI_STATE. It returns
     * false when the permission is missing, the Context is null, startScan declines, or anything
     * throws.
     */
    public static boolean startWifiScan() {
        boolean result = false;
        try {
            // If getContext() returns null, the call here throws, and the catch below returns
            // false.
            final Context appContext = AppContextHolder.getContext().getApplicationContext();
            if (appContext != null) {
                int entitlementResult = appContext.checkPermission(
                        Manifest.permission.CHANGE_WIFI_STATE,
                        android.os.Process.myPid(),
                        android.os.Process.myUid());
                if (entitlementResult == PackageManager.PERMISSION_GRANTED) {
                    WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                    result = wifiManager.startScan();
                } else {
                    VelveTecLogger.error("Scan wifi error. Details: android.permission.CHANGE_WIFI_STATE was not granted.");
                }
            } else {
                VelveTecLogger.error("Can not scan wifi. Details: null Context");
            }
        } catch (Exception e) {
            VelveTecLogger.error("Scan wifi error. Details: " + e.getMessage());
        }
        return result;
    }

    /**
     * False when the Wi-Fi service is unavailable.
     */
    public static boolean isWifiEnabled() {
        WifiManager wm = (WifiManager) AppContextHolder.getSystemServiceSafe(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    /**
     * A null active NetworkInfo makes the call throw, and the catch turns that into false.
     */
    public static boolean isActiveNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getSystemServiceSafe(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo().isConnected();
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * Returns the lowercased names of interfaces that are up and have at least one address,
     * keeping only the VPN ones. On Lollipop and later a network counts as VPN by its transport.
     * On older releases its name must be in getDefaultInterfaceNames.
     */
    public static ArrayList<String> getActiveInterfaceNames(Context context) {
        ArrayList<String> result = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] list = connectivityManager.getAllNetworks();
                for (Network network : list) {
                    // Each network is checked inside its own try, so one network whose properties
                    // or capabilities cannot be read does not stop the scan.
                    try {
                        LinkProperties props = connectivityManager.getLinkProperties(network);

                        if (props.getInterfaceName() != null) {
                            NetworkInterface ntwrk = NetworkInterface.getByName(props.getInterfaceName());
                            if (ntwrk != null && ntwrk.isUp() && !ntwrk.getInterfaceAddresses().isEmpty()) {
                                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                    result.add(props.getInterfaceName().trim().toLowerCase());
                                }
                            }
                        }
                    } catch (Exception ignored) {
                        //ignore current interface
                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }

        } else {
            // NetworkCapabilities is missing before Lollipop, so interfaces are matched by name
            // instead.
            ArrayList<String> defaultInterfaceNames = getDefaultInterfaceNames();
            try {
                for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (intf != null) {
                        String name = "";
                        try {
                            if (intf.isUp() && !intf.getInterfaceAddresses().isEmpty()) {
                                // Names are trimmed and lowercased before comparison, so a match
                                // does not depend on case.
                                name = intf.getName().trim().toLowerCase();
                                if (defaultInterfaceNames.contains(name)) {
                                    result.add(name);
                                }
                            }
                        } catch (Exception ignored){
                            //ignore current network interface.
                        }
                    }
                }
            } catch  (SocketException exp) {
                exp.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns a new mutable list on each call, so callers can change it without affecting others.
     * Both interface scans below Lollipop use it as their match list.
     */
    public static ArrayList<String> getDefaultInterfaceNames(){
        ArrayList<String> names = new ArrayList<String>();
        names.add("pppoe-dsl");
        names.add("pppoa-dsl");
        names.add("");
        names.add("");
        names.add("");
        return names;
    }

    /**
     * Get network interface state
     * @param context
     * @return 3 length array of information
     * first component shows 1 if it is VPN connection,
     * second component is list of active interfaces
     * third component is the active network's interface name.
     */
    public static String[] getNetworkInterfaceState(Context context) {
        // Starts at {"0", "", ""}. The flag becomes "1" on the first match and then stays "1".
        String[] result = {"0", "", ""};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try  {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[]list = connectivityManager.getAllNetworks();
                for( Network network : list ) {
                    try {
                        LinkProperties props = connectivityManager.getLinkProperties(network);

                        if (props.getInterfaceName() != null) {
                            NetworkInterface ntwrk = NetworkInterface.getByName(props.getInterfaceName());
                            if (ntwrk != null && ntwrk.isUp() && !ntwrk.getInterfaceAddresses().isEmpty()) {
                                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                                if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                    if(result[0].equals("0")) {
                                        result[0] = "1";
                                    }
                                }
                                // Every network that is up and has an address is listed, VPN or
                                // not. Each name is prefixed with a comma, and the leading comma
                                // is removed later.
                                result[1] += "," + props.getInterfaceName();
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below Lollipop a match is decided by name. Unlike getActiveInterfaceNames, this
            // branch compares the raw name without trimming or lowercasing it.
            ArrayList<String> defaultInterfaceNames = getDefaultInterfaceNames();

            try {
                for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (intf != null) {
                        try {
                            if (intf.isUp() && !intf.getInterfaceAddresses().isEmpty()) {
                                // it is up.
                                if (defaultInterfaceNames.contains(intf.getName())) {
                                    if(result[0].equals("0")) {
                                        result[0] = "1";
                                    }
                                }
                                result[1] += "," + intf.getName();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (SocketException exp) {
                exp.printStackTrace();
            }
        }

        // Removes only the first comma, so ",wlan0,tun0" becomes "wlan0,tun0". An empty list stays
        // "".
        if(result[1].startsWith(",")) {
            result[1] = result[1].replaceFirst(",", "");
        }

        // Below API 23 this is "". It can also be null when the active network's link properties
        // report no interface name.
        result[2] = getActiveInterfaceName(context);

        return result;
    }

    /**
     * Get proxy settings
     * @param context
     * @return 3 length array proxy information
     * first component indicates whether proxy setting exists (1 if it exists)
     * second component is proxy address
     * third component is proxy port
     */
    @SuppressLint("ObsoleteSdkInt")
    public static String[] getProxySettings(Context context) {
        // Reads the proxy through android.net.Proxy before Ice Cream Sandwich and from the
        // http.proxyHost and http.proxyPort system properties after it. A port of -1 or a null
        // value becomes "".
        String[] result = {"0", "", ""};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final String proxyAddress = android.net.Proxy.getHost(context);
            final int proxyPort = android.net.Proxy.getPort(context);
            result[1] = proxyAddress == null ? "": proxyAddress;
            result[2] = proxyPort == -1 ? "" : String.valueOf(proxyPort);
        } else {
            final String proxyAddress = System.getProperty("http.proxyHost");
            final String proxyPort = System.getProperty("http.proxyPort");
            result[1] = proxyAddress == null ? "": proxyAddress;
            result[2] = proxyPort == null ? "" : proxyPort;
        }

        // Perhaps we should log a warning if TextUtils.isEmpty(proxyAddress) is true, but
        // the port is not set.
        result[0] =  TextUtils.isEmpty(result[1]) ? "0" : "1";

        // When no host is set, both host and port are cleared, so the result is always {"0", "",
        // ""} in that case.
        if(result[0].equals("0")) {
            result[1] = "";
            result[2] = "";
        }

        return result;
    }

    /**
     * Splits text into certificate blocks that each run from a header marker to the end of the
     * next footer marker. The input must not be null.
     */
    public static List<String> extractCertificates(String cert) {
        List<String> result = new ArrayList<String>();
        String remaining = cert;
        while(true) {
            int start = remaining.indexOf(PEM_HEADER);
            if (start != -1) {
                // The footer is searched from the start of the remaining text, not from the header
                // position.
                int end = remaining.indexOf(PEM_FOOTER);
                if (end != -1) {
                    String sub = remaining.substring(start, end + PEM_FOOTER.length());
                    // replace removes every identical copy of the block, so a certificate that
                    // appears twice is returned once.
                    remaining = remaining.replace(sub, "");
                    result.add(sub);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Both sources count milliseconds since boot, including deep sleep. The nanosecond clock is
     * used only when DeviceCapabilities reports it is supported.
     */
    public static long getElapsedRealtimeMillis() {
        long result;
        if (DeviceCapabilities.supportsElapsedRealtimeNanos()) {
            result = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos());
        } else {
            result = SystemClock.elapsedRealtime();
        }
        return result;
    }

    /**
     * Stores the entry under the key postKey@seq, so "wifi" with seq 3 becomes "wifi@3". An
     * existing entry under that key is reused and its fields are overwritten in place.
     * LinkedHashMap keeps the fields in insertion order.
     */
    public static void addSequencedEntry( Map<String, Map<String, Object>> postMap, String postKey, int seq, long timestamp) {
        postKey = postKey + "@" + seq;
        Map<String, Object> dataMap = postMap.get(postKey);
        if (dataMap == null) {
            dataMap = new LinkedHashMap<String, Object>();
        }
        dataMap.put("name", postKey);
        dataMap.put("seq", seq);
        // A timestamp of zero or less is stored as an empty string, not as a number.
        dataMap.put("", timestamp > 0 ? timestamp : "");
        postMap.put(postKey, dataMap);
    }

    /**
     * Same as addSequencedEntry but without a sequence suffix or seq field, so repeated calls with
     * one key update a single entry.
     */
    public static void addTimedEntry( Map<String, Map<String, Object>> postMap, String postKey, long timestamp) {
        Map<String, Object> dataMap = postMap.get(postKey);
        if (dataMap == null) {
            dataMap = new LinkedHashMap<String, Object>();
        }
        dataMap.put("name", postKey);
        dataMap.put("", timestamp > 0 ? timestamp : "");
        postMap.put(postKey, dataMap);
    }

    /**
     * Stamps the entry with elapsed time since boot, which is positive on a running device, so the
     * timestamp is stored as a number.
     */
    public static void addEntry( Map<String, Map<String, Object>> postMap, String postKey) {
        addTimedEntry(postMap, postKey, getElapsedRealtimeMillis());
    }

    /**
     * Location.isFromMockProvider exists from API 18, so below that, and for a null map, the
     * result is false. Null sets, null iterators, null samples and null locations are skipped.
     */
    public static boolean hasMockProviderLocation(Map<String, LocationSet> locationSetMap) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 18) {
            if (locationSetMap == null) {
                return result;
            }
            this_loop:
            for (final LocationSet locationSet : locationSetMap.values()) {
                if (locationSet == null) {
                    continue;
                }
                final Iterator<LocationSample> iter = locationSet.iterator();
                if (iter == null) {
                    continue;
                }
                while (iter.hasNext()) {
                    final LocationSample nextLs = iter.next();
                    if (nextLs == null) {
                        continue;
                    }
                    final Location location = nextLs.getLocation();
                    if (location == null) {
                        continue;
                    }
                    if (location.isFromMockProvider()) {
                        result = true;
                        // The labeled break leaves both loops at the first mocked location,
                        // because one is enough to decide.
                        break this_loop;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same check as hasMockProviderLocation, but over a flat map of Location values.
     */
    public static boolean hasMockLocation(Map<String, Location> locaitonMap) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 18) {
            if (locaitonMap == null) {
                return result;
            }
            for (final Location location : locaitonMap.values()) {
                if (location == null) {
                    continue;
                }
                if (location.isFromMockProvider()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * True only when the active network is of Wi-Fi type and connected. A missing network or a
     * service failure gives false.
     */
    public static boolean isOnWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getSystemServiceSafe(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return netInfo.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Maps the active network to "cellular" or "wifi". Other types, a disconnected network, or a
     * null NetworkInfo, which throws and is caught, all give "".
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo.isConnected()) {
                switch(netInfo.getType())
                {
                    case ConnectivityManager.TYPE_MOBILE:
                        return "cellular";
                    case ConnectivityManager.TYPE_WIFI:
                        return "wifi";
                    default:
                        return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses getActiveNetwork, which exists from API 23, so older releases log a warning and return
     * "". A null active network throws and is silently caught, leaving "".
     */
    public static String getActiveInterfaceName(Context context){
        String result = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                Network ntwrk = cm.getActiveNetwork();
                LinkProperties props = cm.getLinkProperties(ntwrk);
                result = props.getInterfaceName();
            } else {
                VelveTecLogger.warning("Not support getting active network with Android below 23");
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Joins every installed package name, each one preceded by the separator, then removes the
     * first separator.
     */
    public static String joinPackageNames(final String separator) {
        List<ApplicationInfo> packages =
                AppContextHolder.getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        String result = "";
        for(ApplicationInfo pckInfo : packages) {
            result += separator + pckInfo.packageName;
        }
        // replaceFirst reads the separator as a regular expression. With "," the text ",a,b"
        // becomes "a,b".
        return result.replaceFirst(separator, "");
    }

    /**
     * registerReceiver returns the current sticky intent for the action, if there is one, so the
     * state can be read at once. The receiver stays registered until it unregisters itself, as the
     * default one from orDefaultUsbReceiver does.
     */
    public static boolean isUsbConnected(BroadcastReceiver usbReceiver) {
        Context context = AppContextHolder.getContext();
        Intent usbIntent = context.registerReceiver(usbReceiver, new IntentFilter("android.hardware.usb.action.USB_STATE"));

        if(usbIntent!= null && usbIntent.getExtras()!= null){
            return usbIntent.getExtras().getBoolean("connected");
        }
        return false;
    }

    /**
     * Will be used while sending broadcsat message for USB detection.
     * @param usbReceiver is already defined or it will use default once.
     */
    public static BroadcastReceiver orDefaultUsbReceiver(BroadcastReceiver usbReceiver) {
        // The default receiver ORs each reported state into ResponseParser2.usbConnected, so once
        // that flag is true it stays true. It unregisters itself after the first intent that
        // carries extras.
        return usbReceiver != null ? usbReceiver : new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent!= null && intent.getExtras()!= null){
                    ResponseParser2.usbConnected = ResponseParser2.usbConnected || intent.getExtras().getBoolean("connected");
                    try {
                        context.unregisterReceiver(this);
                    } catch(Exception ignored){}
                }
            }
        };
    }

    /**
     * The same capability check that gates elapsedRealtimeNanos chooses the Settings.Global
     * constant. Otherwise the Settings.Secure one is used. An unset value counts as 0, meaning
     * disabled.
     */
    public static boolean isAdbEnabled() {
        if(DeviceCapabilities.supportsElapsedRealtimeNanos()){
            return Settings.Secure.getInt(
                    AppContextHolder.getContext().getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        }else {
            return Settings.Secure.getInt(
                    AppContextHolder.getContext().getContentResolver(), Settings.Secure.ADB_ENABLED, 0) == 1;
        }
    }


    /**
     * Returns the listed Build fields as one JSON object string. If put throws, the fields added
     * so far are still returned.
     */
    public static String getDeviceInfoJson() {
        JSONObject obj = new JSONObject();
        try{
            obj.put("board", Build.BOARD);
            obj.put("bootloader", Build.BOOTLOADER);
            obj.put("brand", Build.BRAND);
            obj.put("device", Build.DEVICE);
            obj.put("fingerprint", Build.FINGERPRINT);
            obj.put("hardware", Build.HARDWARE);
            obj.put("manufacturer", Build.MANUFACTURER);
            obj.put("model", Build.MODEL);
            obj.put("product", Build.PRODUCT);
            obj.put("tags", Build.TAGS);
        } catch(JSONException exp){
            exp.printStackTrace();
        }
        return obj.toString();
    }

    public static String getBuildFingerprint() {
        String result = String.format(
                "", Build.FINGERPRINT,
                Build.BOARD,
                Build.BOOTLOADER,
                Build.BRAND,
                Build.DEVICE,
                Build.HARDWARE,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.PRODUCT,
                Build.TAGS);
        return result;
    }

    /**
     * Searches the Error values in declaration order and returns the first one whose code matches.
     * Error.NONE is returned when no value matches.
     */
    public static Error errorFromCode(final int code) {
        Error result = Error.NONE;
        for (Error error : Error.values()) {
            if (error.getCode() == code) {
                result = error;
                break;
            }
        }
        return result;
    }

    /**
     * Always throws, using the message that PERMISSIONS_NOT_GRANTED carries.
     */
    public static void throwPermissionNotGranted() throws PermissionNotGrantedException {
        throw new PermissionNotGrantedException(
                Error.PERMISSIONS_NOT_GRANTED, Error.PERMISSIONS_NOT_GRANTED.getMessage());
    }

    /**
     * Unlike getDeviceModelName, this neither capitalizes nor drops a repeated manufacturer, so
     * manufacturer "acme" and model "acme X1" give "acme acme X1".
     */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getPrimaryIdentifier() {
        return ApiCrypter.decryptBase64(new byte[]{});
    }

    public static String getSecondaryIdentifier() {
        return ApiCrypter.decryptBase64(new byte[]{});
    }

    /**
     * The array holds the primary identifier first and the secondary second.
     */
    public static String[] getIdentifiers() {
        final String[] identifiers = {getPrimaryIdentifier(), getSecondaryIdentifier()};
        return identifiers;
    }

    /**
     * System.getProperty reads Java properties, not Android system properties. When that is empty,
     * the value comes from the first output line of the getprop command instead. Any failure
     * leaves "".
     */
    public static String getAdbTcpPort() {
        String result = System.getProperty("service.adb.tcp.port", "");
        if (TextUtils.isEmpty(result)) {
            try {
                final Process process = Runtime.getRuntime().exec("getprop" + " " + "service.adb.tcp.port");
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                final String line =  reader.readLine();
                try { reader.close(); } catch (final Exception ignored) {}
                result = TextUtils.isEmpty(line) ? "" : line.trim();
            } catch (final Exception e) {}
        }
        return result;
    }


    /**
     * Looks for an entry owned by com.android.shell whose process name ends with a colon-separated
     * segment equal to portValue, ignoring case. For example, "x:5555" matches "5555", while a
     * name without a colon never matches.
     */
    public static boolean isShellProcessRunning(List<ProcessList.ProcessEntry> runningProcessList, String portValue) {
        boolean shellProcessFound = false;
        for(final ProcessList.ProcessEntry entry : runningProcessList) {
            String userName = entry.getUserName();
            if(userName != null && userName.trim().equalsIgnoreCase("com.android.shell")) {
                final String processName = entry.getProcessName();
                if(processName != null) {
                    final String[] parts = processName.split(":");
                    if(parts != null && parts.length > 1 && parts[parts.length - 1].trim().equalsIgnoreCase(portValue)) {
                        shellProcessFound = true;
                        break;
                    }
                }
            }
        }
        return shellProcessFound;
    }

    /**
     * Tries three sources in order until one gives a non-empty value: the Java system property,
     * the getprop command, and android.os.SystemProperties.get called through reflection. Only the
     * trimmed value "1" counts as true.
     */
    public static boolean isSelinuxEnforcing() {
        String enforcingValue = System.getProperty("ro.build.selinux");
        if (TextUtils.isEmpty(enforcingValue)) {
            try {
                final Process process = Runtime.getRuntime().exec("getprop" + " " + "ro.build.selinux");
                final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                final String line =  reader.readLine();
                try { reader.close(); } catch (final Exception ignored) {}
                enforcingValue = TextUtils.isEmpty(line) ? "" : line.trim();
            } catch (final Exception e) {}
        }

        if(TextUtils.isEmpty(enforcingValue)) {
            try {
                final Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                final Method sysProGetMethod =
                        systemPropertiesClass.getMethod("get", new Class[] { String.class });
                // SystemProperties.get is static, so the object passed as the receiver is ignored.
                enforcingValue = (String) sysProGetMethod.invoke(systemPropertiesClass, new Object[] { "ro.build.selinux" });
            } catch (Exception ignored) {

            }
        }

        if(enforcingValue != null && enforcingValue.trim().equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Get DNS Servers
     * @return
     */
    public static String getDnsServers(final Context context) {
        // Reads the two DNS addresses from the Wi-Fi DHCP lease and joins them with ", ". Returns
        // "" if the lease is null or anything throws.
        String result = "";
        try {
            final WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
            if(dhcpInfo != null) {
                result = intToIpAddress(dhcpInfo.dns1) + ", " + intToIpAddress(dhcpInfo.dns2);
            }
        } catch (final Exception ignored) { }
        return result;
    }

    public static String intToIpAddress(final int ipaddress) {
        return ((ipaddress)&0xFF) + "." // lowest byte first
                + ((ipaddress >> 8) & 0xFF ) + "."
                + ((ipaddress >> 16) & 0xFF  ) + "."
                + ((ipaddress >> 24) & 0xFF );
    }

    /**
     * Checks only whether the manifest requests PACKAGE_USAGE_STATS, not whether the user granted
     * it. hasUsageAccessGranted checks the grant.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        PackageManager pckMgr = context.getPackageManager();
        try {
            PackageInfo packageInfo  = pckMgr.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                for (final String line : packageInfo.requestedPermissions) {
                    if(Manifest.permission.PACKAGE_USAGE_STATS.equalsIgnoreCase(line)) {
                        return true;
                    }
                }
            }
        } catch(PackageManager.NameNotFoundException exp) {
            VelveTecLogger.error("Can not check AppUsages permission added. Details: " + exp.getMessage());
        }
        return false;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as the
     * application context. Returns true once the settings screen has been requested.
     */
    public static boolean openUsageAccessSettings(final Context context) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 22) { // This new feature added on Lollipop MR1
            Intent usageAccessIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            usageAccessIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(usageAccessIntent);
            return true;
        } else {
            VelveTecLogger.info("Only support show app usage settings from Lollipop MR1");
        }
        return false;
    }

    /**
     * Usage access is granted through app ops, not runtime permissions, so only MODE_ALLOWED
     * counts as granted. A default or denied mode gives false.
     */
    public static boolean hasUsageAccessGranted(final Context context) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 22) {
            //App Usage added in Lollipop 5.1
            final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        return false;
    }

    /**
     * Returns the comma-separated packages last used within the past given number of seconds.
     * Below API 22 it returns "".
     */
    public static String getRecentlyUsedApps(Context context, int seconds) {
        String result = "";
        if (Build.VERSION.SDK_INT >= 22) {
            final UsageStatsManager usageStatsManager =
                    (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            //Get end time
            Calendar cal = Calendar.getInstance();
            final long endTime = cal.getTimeInMillis();

            // get start time by decreasing seconds from current time
            cal.add(Calendar.SECOND, -seconds);
            final long startTime = cal.getTimeInMillis();

            final long milliSecondsWindowTime = seconds * 1000; //convert it to milli seconds

            final Map<String, UsageStats> hmap = usageStatsManager.queryAndAggregateUsageStats(startTime, endTime);
            if (hmap != null) {
                final Set<Map.Entry<String, UsageStats>> entrySet = hmap.entrySet();
                if (entrySet != null) {
                    for (final Map.Entry<String, UsageStats> entry : entrySet) {
                        final long appUsageLatestTime = entry.getValue().getLastTimeUsed();
                        // With seconds=60, a package last used 59,000 ms before endTime is
                        // included, and one last used exactly 60,000 ms before it is not.
                        if (endTime - appUsageLatestTime < milliSecondsWindowTime) {
                            result += "," + entry.getKey();
                        }
                    }
                    // Removes only the leading comma added by the loop, so ",a,b" becomes "a,b".
                    if(result.startsWith(",")) {
                        result = result.replaceFirst(",", "");
                    }
                }
            }
        }
        return result;
    }

    /**
     * Check wheter google play services available or not.
     * @return
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        // Only ConnectionResult.SUCCESS counts. States such as an update being required, or the
        // service being disabled or missing, all give false.
        GoogleApiAvailability apiInst = GoogleApiAvailability.getInstance();
        return apiInst.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }


    /**
     * Decodes the bytes with the platform default charset.
     */
    public static String bytesToString(byte[] bytes){
        return new String(bytes);
    }
}
