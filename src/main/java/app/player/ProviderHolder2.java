package app.player;

/**
 * Singleton exposing the memoized Availability result of a Probe.
 */
public final class ProviderHolder2 implements Provider2 {
    public static ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final Provider2<Availability> provider;

    public ProviderHolder2() {
        Probe probe = new Probe();
        // Memoized, so the probe runs at most once for the lifetime of INSTANCE.
        this.provider = ParcelReader.memoize(new CachingLoader<>(probe));
    }

    public static boolean isAvailable() {
        // The first call triggers the probe through the memoized provider.
        return ((Availability) INSTANCE.get()).isAvailable();
    }

    @Override
    public final Object get() {
        return (Availability) this.provider.get();
    }
}
