package app.player;

/**
 * A source of log lines for the crash-report SDK.
 */
public interface ChannelSource {
}
