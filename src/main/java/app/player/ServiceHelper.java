package app.player;

import android.content.ComponentName;
import android.content.Intent;

public final class ServiceHelper {
    private ServiceHelper() {
    }

    /** Starts the named service from the host's context. */
    public static ComponentName startService(TaskHost host, ComponentName service) {
        // Explicit intent by component; the result is null when no such service is found.
        return host.app.context.startService(new Intent().setComponent(service));
    }
}
