package app.player;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Builds remote config instances and their stores for one app. */
public class ConfigFactory {
    public final Context context;
    public final String namespace;
    public final Executor executor;
    public final FirebaseApp firebaseApp;
    public final AnalyticsHub analytics;
    public final SettingsStore installations;
    public final CacheFactory appName;
    public final Map<String, ConfigStore> stores = new HashMap<>();

    public ConfigFactory(Context context, String namespace, Executor executor, FirebaseApp firebaseApp,
            AnalyticsHub analytics, SettingsStore installations, CacheFactory appName) {
        this.context = context;
        this.namespace = namespace;
        this.executor = executor;
        this.firebaseApp = firebaseApp;
        this.analytics = analytics;
        this.installations = installations;
        this.appName = appName;
    }

    /** The store of one kind ("fetch", "activate", "defaults") of a namespace, made once. */
    public synchronized ConfigStore getStore(String configNamespace, String kind) {
        // Gives frc_<namespace>_<configNamespace>_<kind>.json, e.g. frc_app_main_fetch.json. The
        // name is also the map key, so each file has one store.
        String fileName = String.format("%s_%s_%s_%s.json", "frc", namespace, configNamespace, kind);
        ConfigStore store = stores.get(fileName);
        if (store == null) {
            store = new ConfigStore(fileName);
            stores.put(fileName, store);
        }
        return store;
    }

    public ConfigListener createSettings(String configNamespace, ConfigStore fetched, ConfigPrefs prefs) {
        return new ConfigListener(configNamespace, fetched, prefs);
    }

    public RemoteConfig create(FirebaseApp app, String configNamespace, SettingsStore installations, CacheFactory analytics,
            Executor executor, ConfigStore fetched, ConfigStore activated, ConfigStore defaults, ConfigListener fetcher,
            ConfigListenerSet listeners, ConfigPrefs prefs) {
        // The factory's own context is passed on; app, installations, executor and stores come
        // from the arguments, not from the fields.
        return new RemoteConfig(context, app, installations, analytics, executor, fetched, activated, defaults, fetcher,
                listeners, prefs);
    }
}
