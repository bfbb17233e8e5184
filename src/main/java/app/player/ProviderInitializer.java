/*
 * Callable that checks service availability, validates the stored API key and builds a client
 * handle whose settings use the main Looper.
 */
package app.player;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class ProviderInitializer implements Callable {
    public final ApiKeyHolder apiKeyHolder;
    public final Context context;

    public ProviderInitializer(ApiKeyHolder apiKeyHolder, Context context) {
        this.apiKeyHolder = apiKeyHolder;
        this.context = context;
    }

    @Override
    public final Object call() {
        // Runs before key validation and before any client objects are built.
        ServiceAvailability.checker.checkAvailability(this.context, 12451000);
        Context context = this.context;
        ApiKeyHolder apiKeyHolder = this.apiKeyHolder;
        // The key goes through ParcelReader.checkNotEmpty before a new holder is built from it.
        ParcelReader.checkNotEmpty(apiKeyHolder.key);
        // A fresh ApiKeyHolder with the same key serves as the builder, so setting enabled on the
        // next line leaves the caller's holder untouched.
        ClientBuilder builder = new ApiKeyHolder(apiKeyHolder.key);
        builder.enabled = true;
        ResultHolder resultHolder = StaticProviders.resultHolder;
        ExceptionMapper exceptionMapper = new ExceptionMapper();
        ParcelReader.checkNotNull(exceptionMapper, "StatusExceptionMapper must not be null.");
        // The main Looper is passed no matter which thread runs call().
        return new ClientHandle(new ClientImpl(context, resultHolder, builder, new ClientOptions.Settings(exceptionMapper, null, Looper.getMainLooper())));
    }
}
