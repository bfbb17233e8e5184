package app.player;

import android.content.Context;

public final class ServiceFactory implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<OnTapListener> firstProvider;
    public final InstanceProvider<OnTapListener> secondProvider;

    public ServiceFactory(InstanceProvider<Context> contextProvider, InstanceProvider<OnTapListener> firstProvider, InstanceProvider<OnTapListener> secondProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new ServiceContext, taking context, first and second from their
        // providers in that order.
        return new ServiceContext(this.contextProvider.get(), this.firstProvider.get(), this.secondProvider.get());
    }
}
