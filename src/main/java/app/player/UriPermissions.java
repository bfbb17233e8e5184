package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Keeps the app's read and write access to a folder the user granted, across restarts.
 */
public final class UriPermissions {

    private UriPermissions() {
    }

    public static void persist(Context context, Uri uri) {
        try {
            // Asks for both read and write access. The call throws SecurityException when the uri
            // came without a persistable grant.
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            // The grant is gone; the next save asks again.
        }
    }
}
