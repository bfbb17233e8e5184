/*
 * Holds an int-to-int SparseIntArray together with a StatusProvider, which the constructor
 * requires to be non-null.
 */
package app.player;

import android.util.SparseIntArray;

import java.util.Objects;

public class SparseIdHolder {
    public final SparseIntArray counts = new SparseIntArray();
    public StatusProvider listener;

    public SparseIdHolder(StatusProvider listener) {
        Objects.requireNonNull(listener, "null reference");
        this.listener = listener;
    }
}
