package app.player;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner whose state a SavedStateController saves and restores.
 */
public interface StateOwner extends LifecycleOwner {
    /**
     * The registry holding this owner's saved-state providers and its restored bundle.
     */
    StateRegistry getStateRegistry();
}
