/*
 * Builds a Dependencies object by taking one value from each of five providers and passing them to
 * its constructor in a fixed order. Every get call asks all five providers again. Whether two
 * results share instances therefore depends on those providers.
 */
package app.player;

import java.util.concurrent.Executor;

public final class DependencyFactory implements ValueProvider<Dependencies>
{
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<Settings> settingsProvider;
    /**
     * Named for storage but supplies a PositionListener, passed as the third constructor argument.
     */
    public final ValueProvider<PositionListener> storageProvider;
    public final ValueProvider<Logger> loggerProvider;
    public final ValueProvider<Analytics> analyticsProvider;

    public DependencyFactory(ValueProvider<Executor> executorProvider, ValueProvider<Settings> settingsProvider, ValueProvider<PositionListener> storageProvider,
                             ValueProvider<Logger> loggerProvider, ValueProvider<Analytics> analyticsProvider)
    {
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Dependencies get()
    {
        // Providers are asked in constructor-argument order; if one throws, no Dependencies object
        // is built.
        Executor executor = this.executorProvider.get();
        Settings settings = this.settingsProvider.get();
        PositionListener positionListener = this.storageProvider.get();
        Logger logger = this.loggerProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        return new Dependencies(executor, settings, positionListener, logger, analytics);
    }
}
