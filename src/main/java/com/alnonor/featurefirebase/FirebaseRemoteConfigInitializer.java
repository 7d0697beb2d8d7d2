/*
 * Fetches the host list from Firebase Remote Config as an Observable. The settings and a JSON
 * default built from the caller's hosts are applied as soon as updateHosts is called, while the
 * fetch starts only on subscription. After a successful fetch, the fetched values are activated
 * and the hosts key is parsed back into a list.
 */
package com.alnonor.featurefirebase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfigInitializer {

    private final static String HOSTS = "hosts";

    public static Observable<List<String>> updateHosts(List<String> defaultHosts) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        Gson gson = new Gson();
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put(HOSTS, gson.toJson(defaultHosts));
        remoteConfig.setDefaults(defaultConfigMap);

        return Observable.<Task<Void>>create(emitter -> {
            Task<Void> task = remoteConfig.fetch();
            FirebaseRxHandler.assignOnTask(emitter, task);
        }).map(task -> {
            // Activating before reading makes the fetched value visible to getString; a failed
            // fetch ends the stream with an error and skips this step.
            remoteConfig.activateFetched();
            Type type = new TypeToken<List<String>>() {}.getType();
            return (List<String>) gson.fromJson(remoteConfig.getString(HOSTS), type);
        });
    }
}
