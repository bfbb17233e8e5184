package app.player;

/** Told when the device's volume or mute state changes. */
public interface DeviceListener {
    /**
     * Called for volume and mute changes alike. No value is passed.
     */
    void onDeviceVolumeChanged();
}
