package app.player;

import android.content.Context;
import android.os.Looper;

/**
 * An API description: the factory that builds its service client.
 */
public final class ResultHolder {
    public ResultHolder() {
    }

    /** A connected service client. */
    public interface ServiceClient {
    }

    public abstract static class ClientFactory {
        /**
         * Builds a client on the given looper; connection failures go to
         * onConnectionFailedListener.
         */
        public abstract ServiceClient createClient(Context context, Looper looper, ClientConfig config, Object options,
                ClientCallbacks callbacks, ClientListener onConnectionFailedListener);
    }
}
