/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served.
 * Remote config is a host service: there is no server here, so a fetch succeeds without bringing
 * values, nothing gets activated, and getString answers from the defaults the app set.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfigSettings configSettings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.configSettings = settings;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /**
     * Returns whether fetched values became active; no fetch brings any here.
     */
    public boolean activateFetched() {
        return false;
    }

    /**
     * The default set for the key, or "" when there is none.
     */
    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
