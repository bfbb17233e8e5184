package app.player;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The preferences an app's FirebaseAuth keeps its signed-in user and tokens in. The stored user
 * record is keyed by FirebaseAuth's hidden strings, so it is not read back (loadUser gives null).
 */
public final class UserStorage {
    public final SharedPreferences preferences;
    public final AuthLogger logger = new AuthLogger("StorageHelpers", new String[0]);

    public UserStorage(Context context, String persistenceKey) {
        ParcelReader.checkNotNull(context);
        ParcelReader.checkNotEmpty(persistenceKey);
        // One preferences file per persistence key, named after the key. Mode 0 is MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(
                String.format("com.google.firebase.auth.api.Store.%s", persistenceKey), 0);
    }

    public FirebaseUserImpl loadUser(JSONObject json) {
        return null;
    }
}
