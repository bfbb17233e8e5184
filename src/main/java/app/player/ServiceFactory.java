/*
 * Builds a new ServiceContext on every get() call. It asks the three providers in field order: the
 * context first, then the first listener, then the second. Nothing is cached between calls.
 */
package app.player;

import javax.inject.Provider;

import android.content.Context;

public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<OnTapListener> firstProvider;
    public final Provider<OnTapListener> secondProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<OnTapListener> firstProvider, Provider<OnTapListener> secondProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        return new ServiceContext(this.contextProvider.get(), this.firstProvider.get(), this.secondProvider.get());
    }
}
