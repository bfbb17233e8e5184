package app.player;

/** Base of ID3-style frames: a frame id, parcelable. */
public abstract class AbstractLink implements ParseResult.TrackMetadata {
    public final String name;

    public AbstractLink(String name) {
        this.name = name;
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
