package app.player;

public final class RangeSettings extends ProtoBase<RangeSettings, DefaultSettingsBuilder> {
    private static final RangeSettings DEFAULT_INSTANCE = new RangeSettings();

    static {
        // Registered at class load, so defaultInstances holds it once initialised.
        ProtoBase.registerDefaultInstance(RangeSettings.class, DEFAULT_INSTANCE);
    }

    public static RangeSettings defaults() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Its builder is DefaultSettingsBuilder; any request code but the three gives null.
        return method == NEW_MUTABLE_INSTANCE ? new RangeSettings() : method == NEW_BUILDER ? new DefaultSettingsBuilder() : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }
}
