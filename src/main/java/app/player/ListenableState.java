/*
 * Data source base that keeps a deduplicated listener list and broadcasts its lifecycle: setState
 * records and announces the current spec, notifyProgress reports amounts against it, and release
 * announces it a last time before clearing it. Every callback also gets the fixed suppressFlag
 * from construction.
 */
package app.player;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public abstract class ListenableState implements DataSource {
    /**
     * Loop bound for every broadcast; addTransferListener raises it together with each add to
     * listeners.
     */
    public int listenerCount;
    public final ArrayList<StateListener> listeners;
    public DataSpec currentState;
    public final boolean suppressFlag;

    public ListenableState(boolean suppressFlag) {
        this.suppressFlag = suppressFlag;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(StateListener listener) {
        Objects.requireNonNull(listener);
        // A listener already present is skipped, so registering twice still gives one callback per
        // event; a null listener throws instead.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
        this.listenerCount++;
    }

    public final void notifyChanged(DataSpec changedState) {
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onChanged(this, changedState, this.suppressFlag);
        }
    }

    public final void notifyProgress(int progress) {
        DataSpec state = this.currentState;
        int strategy = ViewConstants.DEFAULT;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onProgress(this, state, this.suppressFlag, progress);
        }
    }

    public final void setState(DataSpec state) {
        this.currentState = state;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onStateSet(this, state, this.suppressFlag);
        }
    }

    public final void release() {
        DataSpec state = this.currentState;
        int strategy = ViewConstants.DEFAULT;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onRelease(this, state, this.suppressFlag);
        }
        // Cleared only after the callbacks, so listeners still see the spec being released; a
        // later notifyProgress would pass null.
        this.currentState = null;
    }

    @Override
    public Map getResponseHeaders() {
        return ExtrasHelper.extrasOf(this);
    }
}
