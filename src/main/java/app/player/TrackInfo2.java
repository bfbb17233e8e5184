/*
 * Describes one track; every field is final except isDefault, which always starts false.
 */
package app.player;

public final class TrackInfo2 {
    public final long bitrate;
    public final long durationUs;
    public final boolean isEncrypted;
    public boolean isDefault;
    public final String mimeType;
    public final String id;

    public TrackInfo2(String id, String mimeType, long durationUs) {
        // The short form assumes an unencrypted track with a bitrate of 0.
        this(id, mimeType, durationUs, false, 0L);
    }

    public TrackInfo2(String id, String mimeType, long durationUs, boolean isEncrypted, long bitrate) {
        this.id = id;
        this.mimeType = mimeType;
        this.durationUs = durationUs;
        this.isDefault = false;
        this.isEncrypted = isEncrypted;
        this.bitrate = bitrate;
    }
}
