package app.player;

/** A measurement flag read through getConfig(). */
public interface ConfigProvider {
    /**
     * Gives the flag's value as a plain Object and leaves the type to the caller.
     */
    Object getConfig();
}
