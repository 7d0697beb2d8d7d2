/*
 * Keeps an in-memory list of formatted entries behind a lazily created singleton, echoing each one
 * to Android's Log, to a registered listener and, when enabled, to a private file via FileUtils.
 * The static helpers choose a Severity and route to the private log method, which formats, maps
 * the level, stores the entry, then notifies. Instance methods lock the instance while static ones
 * lock the class, so the list is changed under the class lock.
 */
package com.velvetec.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.velvetec.client.VelveTecClientLogListener;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VelveTecLogger {
    public static enum Severity {
        INFO,
        WARNING,
        ERROR,
        EXCEPTION,
        CRITICAL
    }
    /**
     * Held weakly so the logger does not keep the listener alive; once it is collected,
     * notifications stop until setListener is called again.
     */
    private WeakReference<VelveTecClientLogListener> listener = null;

    private List<String> entries;
    private volatile static VelveTecLogger instance;

    private VelveTecLogger() {
        this.entries = new LinkedList<String>();
    }

    public static synchronized void clearLog() {
        VelveTecLogger objVelveTecLogger = VelveTecLogger.getInstance();
        if ((objVelveTecLogger.entries != null))
            try {
                objVelveTecLogger.entries.clear();
            } catch (Exception e) {}
        // Also turns file logging off and forgets its tag, so setFileLogging must be called again
        // afterwards.
        VelveTecLogger.logTag = null;
        VelveTecLogger.logToFile = false;
    }

    public static synchronized VelveTecLogger getInstance() {
        if (null == VelveTecLogger.instance) {
            VelveTecLogger.instance = new VelveTecLogger();
        }
        return VelveTecLogger.instance;
    }

    public static synchronized void setListener(VelveTecClientLogListener velveTecClientLogListener) {
        // A null argument is ignored, so a listener once set can only be replaced here, never
        // removed.
        if (null != velveTecClientLogListener)
            VelveTecLogger.getInstance().listener = new WeakReference<VelveTecClientLogListener>(velveTecClientLogListener);
    }

    /**
     * Only this helper passes a tag, which overrides logTag when choosing the log file.
     */
    public static void infoTagged(String tag, String message) {
        VelveTecLogger.getInstance().log(tag, Severity.INFO, message, (Object[]) null);
    }

    /**
     * The single-argument forms pass null args, so the message is stored verbatim and braces or
     * quotes are not read as MessageFormat syntax.
     */
    public static void info(String message) {
        VelveTecLogger.getInstance().log(Severity.INFO, message, (Object[]) null);
    }

    public static void info(String message, Object... args) {
        VelveTecLogger.getInstance().log(Severity.INFO, message, args);
    }

    public static void warning(String message) {
        VelveTecLogger.getInstance().log(Severity.WARNING, message, (Object[]) null);
    }
    public static void warning(String message, Object... args) {
        VelveTecLogger.getInstance().log(Severity.WARNING, message, args);
    }

    public static void error(String message) {
        VelveTecLogger.getInstance().log(Severity.ERROR, message, (Object[]) null);
    }

    public static void error(String message, Object... args) {
        VelveTecLogger.getInstance().log(Severity.ERROR, message, args);
    }

    public static void critical(String message) {
        VelveTecLogger.getInstance().log(Severity.CRITICAL, message, (Object[]) null);
    }

    public static void exception(String message) {
        VelveTecLogger.getInstance().log(Severity.EXCEPTION, message, (Object[]) null);
    }

    public static void exception(String message, Object... args) {
        VelveTecLogger.getInstance().log(Severity.EXCEPTION, message, args);
    }

    /**
     * Joins entries with a newline after each, including the last; an empty log gives an empty
     * string.
     */
    public static synchronized String getLogText() {
        String s = "";
        for (String ss: VelveTecLogger.getInstance().entries) {
            s += ss + "\n";
        }
        return s;
    }

    @SuppressLint("NewApi")
    private synchronized void log(Severity severity, String message, Object... args) {
        log(null, severity, message, args);
    }

    @SuppressLint("NewApi")
    private synchronized void log(String tag, Severity severity, String message, Object... args) {
        // With args, info("x={0}", 5) stores x=5; a malformed pattern blanks the message instead
        // of throwing.
        if (null != args) {
            try {
                message = MessageFormat.format(message, args);
            } catch (Exception exp) {
                message = "";
            }
        }
        if (null == message)
            message = "";

        String level = "";
        VelveTecClientLogListener.LogLevel sdkLevel = VelveTecClientLogListener.LogLevel.INFO;

        // Sets the level text written into the entry, the Android log call and the listener level;
        // EXCEPTION and CRITICAL both reach the listener as ERROR.
        switch (severity) {
            case INFO:
                level = "INFO";
                Log.i("GeoClientINFO", message);
                sdkLevel = VelveTecClientLogListener.LogLevel.INFO;
                break;
            case WARNING:
                level = "WARN";
                Log.w("GeoClientWARN", message);
                sdkLevel = VelveTecClientLogListener.LogLevel.WARNING;
                break;
            case ERROR:
                level = "ERRO";
                Log.e("GeoClientERRO", message);
                sdkLevel = VelveTecClientLogListener.LogLevel.ERROR;
                break;
            case EXCEPTION:
                level = "";
                Log.e("", message);
                sdkLevel = VelveTecClientLogListener.LogLevel.ERROR;
                break;
            case CRITICAL:
                level = "CRIT";
                Log.wtf("GeoClientCRIT", message);
                sdkLevel = VelveTecClientLogListener.LogLevel.ERROR;
                break;
            default:
                break;
        }

        SimpleDateFormat objSimpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
        objSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Each entry is the formatter's output for the current time in brackets, then the level
        // text and message joined by a bar.
        String full_message = "[" + objSimpleDateFormat.format(Long.valueOf(System.currentTimeMillis())) + "] " + MessageFormat.format("{0}|{1}", new Object[] {level, message});
        // The static getLogText and clearLog lock the class, so the list is changed under it too.
        synchronized (VelveTecLogger.class) {
            this.entries.add(full_message);
        }
        // The listener runs synchronously on the logging thread while this instance's lock is
        // held.
        if ((listener != null) && (listener.get() != null)) {
            listener.get().onLogUpdated(sdkLevel, full_message);
        }
        // When enabled, each entry is appended as one line to a file named from a fixed prefix and
        // the call's tag, or logTag when no tag was passed.
        if (VelveTecLogger.logToFile) {
            Context context = AppContextHolder.getContext();
            if (null != context)
                FileUtils.appendLines(context, "geocomplylog_" + ((tag == null) ? VelveTecLogger.logTag : tag), new String[] {full_message});
        }
    }

    private static boolean logToFile;
    private static String logTag;
    /**
     * Enabling always takes over the tag; disabling works only when no tag is set or the given tag
     * matches, so after enabling with A, disabling with B leaves logging on.
     */
    public static void setFileLogging(boolean toEnable, String tag) {
        if (!toEnable) {
            if ((null == VelveTecLogger.logTag) || tag.equals(VelveTecLogger.logTag))
                VelveTecLogger.logToFile = false;
        }
        else {
            VelveTecLogger.logToFile = true;
            VelveTecLogger.logTag = tag;
        }
    }
}
