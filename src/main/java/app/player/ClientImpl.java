package app.player;

import android.content.Context;

/** An API client: its context, API kind, options and settings. */
public final class ClientImpl {
    public final Context context;
    public final ResultHolder api;
    public final ClientBuilder options;
    public final ClientOptions.Settings settings;

    public ClientImpl(Context context, ResultHolder api, ClientBuilder options, ClientOptions.Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
