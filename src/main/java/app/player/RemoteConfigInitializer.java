/*
 * When called, builds the RemoteConfig for the "firebase" namespace from a ConfigFactory. While
 * holding the factory's monitor, it gets the fetch, activate and defaults stores, opens the
 * settings preferences, and creates a ConfigListenerSet over the activated and default stores. For
 * the default app it registers an analytics adapter, then passes everything to
 * configFactory.create.
 */
package app.player;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class RemoteConfigInitializer implements Callable {
    public final ConfigFactory owner;

    public RemoteConfigInitializer(ConfigFactory configFactory) {
        this.owner = configFactory;
    }

    @Override
    public final Object call() {
        RemoteConfig remoteConfig;
        ConfigFactory configFactory = this.owner;
        // Locking the factory keeps store creation and create() from interleaving with other code
        // that locks the same factory.
        synchronized (configFactory) {
            ConfigStore fetchedCache = configFactory.getStore("firebase", "fetch");
            ConfigStore activatedCache = configFactory.getStore("firebase", "activate");
            ConfigStore defaultsCache = configFactory.getStore("firebase", "defaults");
            // The preferences file is named frc_<namespace>_firebase_settings and opened with mode
            // 0 (private). For example, namespace "main" gives "frc_main_firebase_settings".
            SharedPreferences sharedPreferences = configFactory.context.getSharedPreferences(String.format("%s_%s_%s_%s", "frc", configFactory.namespace, "firebase", "settings"), 0);
            ConfigPrefs frcMetadata = new ConfigPrefs(sharedPreferences);
            ConfigListenerSet configRealtimeHandler = new ConfigListenerSet(configFactory.executor, activatedCache, defaultsCache);
            FirebaseApp app = configFactory.firebaseApp;
            AnalyticsHub firebaseAbtComponent = configFactory.analytics;
            app.checkNotDeleted();
            AnalyticsSubscriber registerOnAbtUpdateListener = null;
            // Only the app named "[DEFAULT]" gets the analytics listener, and only when the
            // factory holds an analytics hub.
            if (app.name.equals("[DEFAULT]")) {
                if (firebaseAbtComponent != null) {
                    registerOnAbtUpdateListener = new AnalyticsSubscriber(firebaseAbtComponent);
                }
                if (registerOnAbtUpdateListener != null) {
                    AnalyticsListenerAdapter client = new AnalyticsListenerAdapter(registerOnAbtUpdateListener);
                    // The add is guarded by the listeners collection's own monitor, separate from
                    // the factory lock held around it.
                    synchronized (configRealtimeHandler.listeners) {
                        configRealtimeHandler.listeners.add(client);
                    }
                }
            }
            // The settings are built from the fetch store and the same frcMetadata that is passed
            // along, so both read one preferences file.
            remoteConfig = configFactory.create(configFactory.firebaseApp, "firebase", configFactory.installations, configFactory.appName, configFactory.executor, fetchedCache, activatedCache, defaultsCache, configFactory.createSettings("firebase", fetchedCache, frcMetadata), configRealtimeHandler, frcMetadata);
        }
        return remoteConfig;
    }
}
