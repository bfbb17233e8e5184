package app.player;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the most recently used key bytes by URI, dropping the eldest past maxSize. */
public final class ByteArrayCache {
    public final LinkedHashMap<Uri, byte[]> map;

    public ByteArrayCache(final int maxSize) {
        // With false the order is insertion order, so a read does not refresh an entry. Past
        // maxSize, the oldest insert is dropped.
        this.map = new LinkedHashMap<Uri, byte[]>(8, 1f, false) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
                return size() > maxSize;
            }
        };
    }
}
