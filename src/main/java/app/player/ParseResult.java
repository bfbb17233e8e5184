package app.player;

import android.os.Parcelable;

import java.util.List;

/** The metadata entries decoded from one input. */
public final class ParseResult {
    public final Entry[] entries;

    public ParseResult(Entry... entries) {
        // The varargs array is kept as given, not copied.
        this.entries = entries;
    }

    public ParseResult(List<? extends Entry> entries) {
        // Copies the list, so later changes to the list do not show here.
        this.entries = entries.toArray(new Entry[0]);
    }

    public int length() {
        return entries.length;
    }

    /** One metadata entry; it may wrap a format and its bytes, by default none. */
    public interface Entry {
        default byte[] toByteArray() {
            return null;
        }

        default TrackFormat toMetadataFormat() {
            return null;
        }
    }

    /** An entry that can travel in a Parcel. */
    public interface TrackMetadata extends Entry, Parcelable {
    }
}
