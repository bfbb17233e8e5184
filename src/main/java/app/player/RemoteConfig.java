/*
 * Holds the three ConfigStore instances for fetched, activated and default values, together with a
 * settings store.
 */
package app.player;

import android.content.Context;

import java.util.concurrent.Executor;

public class RemoteConfig {
    public final ConfigStore activatedConfig;
    public final ConfigStore defaultConfig;
    public final ConfigStore fetchedConfig;
    public final SettingsStore settings;

    /**
     * settings comes from the firebaseInstallationsApi argument. fetchedConfig, activatedConfig
     * and defaultConfig come from the fetchedCache, activatedCache and defaultsCache arguments.
     */
    public RemoteConfig(Context context, FirebaseApp app, SettingsStore firebaseInstallationsApi, CacheFactory executor, Executor executorService, ConfigStore fetchedCache, ConfigStore activatedCache, ConfigStore defaultsCache, ConfigListener client, ConfigListenerSet configRealtimeHandler, ConfigPrefs frcMetadata) {
        this.settings = firebaseInstallationsApi;
        this.fetchedConfig = fetchedCache;
        this.activatedConfig = activatedCache;
        this.defaultConfig = defaultsCache;
    }
}
