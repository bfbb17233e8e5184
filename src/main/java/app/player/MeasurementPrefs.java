package app.player;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/** The measurement runtime's stored state. */
public class MeasurementPrefs {
    /**
     * Atomic, so threads can read and change the state without a lock.
     */
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
    public final AtomicBoolean inBackground = new AtomicBoolean();
    /**
     * Starts at 1800000 and can be changed atomically.
     */
    public final AtomicLong sessionTimeout = new AtomicLong(1800000L);
}
