/*
 * Registered component factory that builds the process-wide AnalyticsImpl the first time it is
 * asked and returns that same object on every later call. It pulls FirebaseApp, Context and
 * EventPublisher from the container and rejects any that are null. Construction happens once,
 * under a class lock, by initializing an AdsController and wrapping its analytics.
 */
package app.player;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public final class AnalyticsRegistrar implements ComponentFactory {
    public static final ComponentFactory instance = new AnalyticsRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        AdsController adsController;
        FirebaseApp firebaseApp = componentContainer.get(FirebaseApp.class);
        Context context = componentContainer.get(Context.class);
        EventPublisher eventPublisher = componentContainer.get(EventPublisher.class);
        Objects.requireNonNull(firebaseApp, "null reference");
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(eventPublisher, "null reference");
        Objects.requireNonNull(context.getApplicationContext(), "null reference");
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (AnalyticsImpl.instance == null) {
            synchronized (AnalyticsImpl.class) {
                if (AnalyticsImpl.instance == null) {
                    Bundle bundle = new Bundle(1);
                    // When the app is not enabled, the bundle stays empty and no event
                    // subscription is made.
                    if (firebaseApp.isEnabled()) {
                        // Runnable::run as the executor delivers events on the publishing thread.
                        eventPublisher.subscribe(EmptyHolder.class, Runnable::run, DefaultEventListener.instance);
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    adsController = AdsController.initialize(context, null, null, null, bundle);
                    AnalyticsImpl.instance = new AnalyticsImpl(adsController.analytics);
                }
            }
        }
        return AnalyticsImpl.instance;
    }
}
