package auth;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.auth.DefaultFirebaseAuth;
import com.google.firebase.auth.FirebaseAuth;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's Firebase project as auth sees it: its name, context, options (API key, app id) and the
 * one FirebaseAuth made for it. AuthInitProvider sets up the default one from the google_api_key
 * and google_app_id strings.
 */
public class AuthApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    /**
     * Every access takes this map's own lock.
     */
    private static final Map<String, AuthApp> INSTANCES = new HashMap<>();
    public final Context context;
    public final String name;
    public final Options options;
    public final Components componentContainer = new Components();

    public AuthApp(Context context, String name, Options options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    /**
     * Sets up the default app from the string resources (once per process start, so a new start
     * replaces the one before); returns null when they are absent.
     */
    public static AuthApp initializeApp(Context context) {
        Resources resources = context.getResources();
        String apiKey = readString(context, resources, "google_api_key");
        // With no API key resource nothing is registered, and getInstance() will throw.
        if (TextUtils.isEmpty(apiKey)) {
            return null;
        }
        synchronized (INSTANCES) {
            // Removing the old default first keeps the call below from throwing "already exists".
            INSTANCES.remove(DEFAULT_APP_NAME);
        }
        // The app id is null when its resource is missing; getPersistenceKey allows for that.
        return initializeApp(context, new Options(apiKey, readString(context, resources, "google_app_id")),
                DEFAULT_APP_NAME);
    }

    public static AuthApp initializeApp(Context context, Options options, String name) {
        synchronized (INSTANCES) {
            // Names are unique, so a second app with the same name throws.
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("AuthApp name " + name + " already exists!");
            }
            // Keeps the application context, so an Activity passed in is not held by the static
            // map.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AuthApp app = new AuthApp(appContext, name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }

    private static String readString(Context context, Resources resources, String name) {
        // getIdentifier returns 0 for a missing resource, which becomes null here.
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }

    public static AuthApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static AuthApp getInstance(String name) {
        synchronized (INSTANCES) {
            AuthApp app = INSTANCES.get(name);
            if (app == null) {
                throw new IllegalStateException("AuthApp " + name + " is not initialized in this process.");
            }
            return app;
        }
    }

    public void ensureInitialized() {
        synchronized (INSTANCES) {
            // An identity check: an instance replaced under its name counts as deleted.
            if (INSTANCES.get(name) != this) {
                throw new IllegalStateException("AuthApp was deleted");
            }
        }
    }

    /** The key under which this app's signed-in user is stored. */
    public String getPersistenceKey() {
        // URL_SAFE | NO_WRAP gives a single line with no '+' or '/', so the '+' below is always
        // the separator. A null app id leaves the second part empty.
        String encodedName = Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        String encodedId = options.applicationId == null ? ""
                : Base64.encodeToString(options.applicationId.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        return encodedName + "+" + encodedId;
    }

    /** The app's options as read from its config. */
    public static final class Options {
        public final String apiKey;
        public final String applicationId;

        public Options(String apiKey, String applicationId) {
            this.apiKey = apiKey;
            this.applicationId = applicationId;
        }
    }

    /** Hands out the app's one FirebaseAuth, made on first use. */
    public final class Components {
        private FirebaseAuth auth;

        @SuppressWarnings("unchecked")
        public synchronized <T> T get(Class<T> type) {
            // Only FirebaseAuth is supplied; any other type throws.
            if (type != FirebaseAuth.class) {
                throw new IllegalArgumentException("No component for " + type.getName());
            }
            // Made lazily under the method's lock, so each app gets one instance.
            if (auth == null) {
                auth = new DefaultFirebaseAuth(AuthApp.this);
            }
            return (T) auth;
        }
    }
}
