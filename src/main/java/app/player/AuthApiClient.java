package app.player;

import android.content.Context;

import com.google.firebase.auth.internal.SignInService;

/** Runs auth operations against the sign-in service; each run gives the task of its result. */
public class AuthApiClient {
    public final Context context;
    public final ApiKeyHolder apiKeyHolder;
    public final ProviderHolder providerHolder;
    private final Transport transport = new Transport();

    public AuthApiClient(Context context, ApiKeyHolder apiKeyHolder) {
        this.context = context;
        this.apiKeyHolder = apiKeyHolder;
        this.providerHolder = new ProviderHolder(SignInService.getInstance());
    }

    public Transport getTransport() {
        return transport;
    }

    public <R> AuthTask<R> run(AuthOperation<R, ?> operation) {
        // The operation is built anew on each run.
        return transport.channel.send(0, operation.build());
    }

    public <R> AuthTask<R> execute(AuthOperation<R, ?> operation) {
        // The same as run.
        return run(operation);
    }

    public final class Transport {
        public final Channel channel = new Channel();
    }

    public final class Channel {
        /** Runs the call with this client's service and a new response; gives that response's task. */
        public <R> AuthTask<R> send(int method, ApiTask<ProviderHolder, R> task) {
            AuthResponse<R> response = new AuthResponse<>();
            task.call.accept(providerHolder, response);
            return response.task;
        }
    }
}
