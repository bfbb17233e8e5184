/*
 * Abstract log sink with one shared, publicly settable static instance.
 */
package app.player;

public abstract class EventLogger {
    public static EventLogger instance;

    public abstract void log(final LogHost.Level p0, final String p1, final String p2);
}
