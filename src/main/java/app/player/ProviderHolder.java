package app.player;

import com.google.firebase.auth.internal.SignInService;

/** The client side of the sign-in service, as the remote calls reach it. */
public final class ProviderHolder {
    public final SignInService service;

    public ProviderHolder(SignInService service) {
        this.service = service;
    }

    /**
     * getService, getAuthService and provider all return this holder, so every path reaches the
     * same service.
     */
    public ProviderHolder getService() {
        return this;
    }

    public ProviderHolder getAuthService() {
        return this;
    }

    public ProviderHolder provider() {
        return this;
    }

    /** Signs in with an email and password and hands the reply to the operation. */
    public void signIn(SignInRequest request, AuthOperation listener) {
        // The service's reply goes straight to the operation; nothing is kept here.
        listener.onReply(service.signIn(request.email, request.password, request.tenantId));
    }

    public void register(SignInRequest request, AuthOperation listener) {
        // Registering makes the same call as signing in.
        signIn(request, listener);
    }

    /** Topic subscriptions are not part of the sign-in service. */
    public void register(SubscriptionKey key, Object options) {
        // Always throws; neither argument is read.
        throw new UnsupportedOperationException("subscriptions are not served by the sign-in stand-in");
    }
}
