/*
 * Holds a mutable state code, payload and timestamp alongside a required, fixed ByteSource
 * reference.
 */
package app.player;

import java.util.Objects;

public final class LoadState {
    public int state;
    public Object payload;
    public final ByteSource scheduler;
    public long timestamp;

    public LoadState(ByteSource byteSource) {
        Objects.requireNonNull(byteSource);
        this.scheduler = byteSource;
    }
}
