/*
 * Stand-in for the remote-logging SDK's static front (see BugfenderSdk): logging is on once BaseActivity has set
 * the SDK up; entries go to the device log only, nothing is sent anywhere.
 */
package app.player;

public final class Telemetry {
    public static boolean debugMode = false;
    public static final ChannelSource channelSource = new ChannelSource();

    private Telemetry() {
    }

    public static boolean isEnabled() {
        return BugfenderSdk.isInitialized();
    }
}
