package app.player;

import android.content.Context;
import android.os.Looper;

/** A service client, holding what it was built with. */
public class ClientImpl implements ResultHolder.ServiceClient {
    public final Context context;
    public final Looper looper;
    public final ClientConfig config;
    public final ApiKeyHolder keyHolder;
    public final ClientCallbacks callbacks;
    public final ClientListener failureListener;

    public ClientImpl(Context context, Looper looper, ClientConfig config, ApiKeyHolder keyHolder,
            ClientCallbacks callbacks, ClientListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.config = config;
        this.keyHolder = keyHolder;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** A client for an API, from its options and settings (the looper its callbacks use). */
    public ClientImpl(Context context, ResultHolder api, ClientBuilder options, ClientOptions.Settings settings) {
        // Keeps only the settings' looper, plus the options as key holder when they implement
        // ApiKeyHolder. Config, callbacks and failure listener are null.
        this(context, settings.looper, null, options instanceof ApiKeyHolder ? (ApiKeyHolder) options : null, null, null);
    }
}
