package app.player;

import java.util.concurrent.Callable;

/** A component module: how it is created. */
public class ModuleHolder {
    public static final int DEFAULT_ID = 0;
    /**
     * Mutable and shared by all holders; starts at DEFAULT_ID.
     */
    public static int value = DEFAULT_ID;

    public final Callable<?> factory;

    public ModuleHolder(Callable<?> factory) {
        this.factory = factory;
    }
}
