/*
 * Declares a per-track processing interface: handle gives a backend a TimestampIndex, a TrackSink
 * and a SequentialId, dispatch feeds it bytes from a ByteReader together with int flags, and flush
 * is a separate no-argument hook. The nested TrackInfo and NamedPayload classes hold track
 * descriptions in final fields. SequentialId produces string ids made of a prefix and a running
 * counter. BackendFactory creates a backend from an int key and a TrackInfo, and returns a
 * SparseArray of backends.
 */
package app.player;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;

public interface Backend {
    void handle(TimestampIndex timestampIndex, TrackSink outputProvider, SequentialId sequentialId);

    void flush();

    final class TrackInfo {
        public final int kind;
        public final String name;
        public final List<NamedPayload> entries;
        public final byte[] payload;

        public TrackInfo(int kind, String name, List<NamedPayload> entries, byte[] payload) {
            this.kind = kind;
            this.name = name;
            // A null list becomes an empty list, so callers can iterate entries without a null
            // check, and a given list is exposed read-only.
            this.entries = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
            this.payload = payload;
        }

    }

    final class NamedPayload {
        public final String name;
        public final byte[] bytes;

        public NamedPayload(String name, int version, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    final class SequentialId {
        public final String prefix;
        public final int start;
        public final int step;
        public int counter;
        public String id;

        public SequentialId(int trackId, int start, int step) {
            // Integer.MIN_VALUE stands for no track id and gives an empty prefix; trackId 3 gives
            // the prefix "3/".
            this.prefix = trackId != Integer.MIN_VALUE ? (trackId + "/") : "";
            this.start = start;
            this.step = step;
            // MIN_VALUE marks that advance has not run yet, and both getters throw while it is
            // set.
            this.counter = Integer.MIN_VALUE;
            this.id = "";
        }

        public void advance() {
            // The first call jumps to start and later calls add step; with prefix "3/", start 1
            // and step 2, the ids go "3/1", then "3/3".
            this.counter = this.counter == Integer.MIN_VALUE ? this.start : this.counter + step;
            this.id = this.prefix + this.counter;
        }

        public String getId() {
            if (counter != Integer.MIN_VALUE) {
                return id;
            } else {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }

        public int getCounter() {
            if (counter != Integer.MIN_VALUE) {
                return counter;
            } else {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }

    interface BackendFactory {
        SparseArray<Backend> getBackends();

        Backend createBackend(int i, TrackInfo trackInfo);
    }

    void dispatch(ByteReader data, int flags) throws ParserException;

}
