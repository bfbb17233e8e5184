/*
 * Reads one configuration value for this app's id on whatever thread runs it, stores it in the
 * shared reference, then notifies threads waiting on that same reference. The waiter must
 * synchronize on the reference object to receive the notification, and the notify also runs if the
 * lookup throws, leaving the reference unset.
 */
package app.player;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LookupTask implements Runnable {
    public final AppContext host;
    public final AtomicReference result;

    public LookupTask(AppContext appContext, AtomicReference atomicReference) {
        this.host = appContext;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                AtomicReference atomicReference = this.result;
                AppContext appContext = this.host;
                PlaylistSettings playlist = ((AppComponent) appContext).services.settings;
                AppIdentity info = appContext.installInfo();
                info.checkInitialized();
                String appId = info.appId;
                Objects.requireNonNull(playlist);
                ConfigKey key = ConfigKeys.LOOKUP_KEY;
                // Without an app id, the key's get receives null rather than an override lookup.
                atomicReference.set((String) key.get(appId == null ? null : playlist.overrides.lookup(appId, key.name)));
            } finally {
                // Wake the thread waiting for the result.
                this.result.notify();
            }
        }
    }
}
