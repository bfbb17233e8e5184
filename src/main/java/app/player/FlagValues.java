// Stand-in for the measurement service's flag store (the service is not rebuilt): every read gives
// the flag's default value.
package app.player;

public final class FlagValues implements ConfigProvider, ConfigFlags, DefaultFlags, FallbackFlags, ResultFlags, ValueStore,
        SettingsSource, ServiceProvider, LongValueHolder, ConfigHolder, ValueProvider<Object> {
    public final ConfigKey key;

    public FlagValues(ConfigKey key) {
        this.key = key;
    }

    @Override
    public Object get() {
        // Every accessor routes through here, reading the key with a null argument; nothing is
        // cached.
        return key.get(null);
    }

    @Override
    public Object getConfig() {
        return get();
    }

    @Override
    public Object value() {
        return get();
    }

    @Override
    public Object getDefault() {
        return get();
    }

    @Override
    public Object getSettings() {
        return get();
    }

    @Override
    public Object create() {
        return get();
    }

    @Override
    public long longValue() {
        // Throws ClassCastException if the value is not a Number, NullPointerException if it is
        // null.
        return ((Number) get()).longValue();
    }

    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public long getLongValue() {
        return longValue();
    }

    @Override
    public Object config() {
        return get();
    }
}
