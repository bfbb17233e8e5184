package app.player;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    /**
     * Atomic, so increments from several threads never lose a count. It starts at 0.
     */
    public static final AtomicInteger counter = new AtomicInteger();
}
