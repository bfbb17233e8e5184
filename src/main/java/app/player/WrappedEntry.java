/*
 * Pairs a value with a key id, prefix type and status; the key id is copied on construction, so
 * later changes to the caller's array don't reach it.
 */
package app.player;

import java.util.Arrays;

public final class WrappedEntry<P> {
    public final P value;
    public final byte[] keyIdBytes;
    public final PrefixType prefixType;
    public final EntryStatus status;

    public WrappedEntry(Object value, byte[] keyId, PrefixType prefixType, EntryStatus status) {
        this.value = (P) value;
        this.keyIdBytes = Arrays.copyOf(keyId, keyId.length);
        this.prefixType = prefixType;
        this.status = status;
    }
}
