/*
 * Builds a ClientImpl from the given context, looper, config and callbacks. The untyped obj must
 * be an ApiKeyHolder, or the cast throws ClassCastException.
 */
package app.player;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends ResultHolder.ClientFactory {
	@Override
	public final ResultHolder.ServiceClient createClient(Context context, Looper looper, ClientConfig config, Object obj, ClientCallbacks callbacks, ClientListener onConnectionFailedListener) {
		ApiKeyHolder keyHolder = (ApiKeyHolder) obj;
		return new ClientImpl(context, looper, config, keyHolder, callbacks, onConnectionFailedListener);
	}
}
