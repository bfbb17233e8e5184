package app.player;

/**
 * Both constructors start from the same default instance; the token passed to the second one is
 * ignored.
 */
public final class DefaultConfigBinder extends BaseBinder<ConfigDefaults, DefaultConfigBinder> implements Configurable {
    public DefaultConfigBinder() {
        super(ConfigDefaults.getDefaultInstance());
    }

    public DefaultConfigBinder(ConfigToken token) {
        super(ConfigDefaults.getDefaultInstance());
    }
}
