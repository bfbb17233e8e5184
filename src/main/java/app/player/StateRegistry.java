package app.player;

import android.os.Bundle;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * The saved-state providers of a StateOwner and the state restored for them. Each provider's
 * bundle is saved under its key; a restored bundle can be taken once per key.
 */
public class StateRegistry {
    public final ProviderMap<String, StateProvider> providers = new ProviderMap<>();
    public Bundle restoredState;
    public boolean restored;
    public boolean allowingSavingState = true;

    public void registerSavedStateProvider(String key, StateProvider provider) {
        // A key can be registered once; a second provider under it throws instead of replacing the
        // first.
        if (providers.putIfAbsent(key, provider) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }

    public Bundle consumeRestoredStateForKey(String key) {
        // Restored state is known only after the owner's onCreate, so earlier calls throw.
        if (!restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        // Null both when nothing was restored and when every key has already been taken.
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        // Removed, so a second call for the same key gets null.
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            // Dropped once empty, so later calls return null right away.
            restoredState = null;
        }
        return state;
    }

    /** Gives the bundle to save for one component. */
    public interface StateProvider {
        Bundle saveState();
    }

    /** Built again, through its no-argument constructor, when its owner is re-created. */
    public interface AutoRecreated {
        /**
         * Implementations need a public no-argument constructor, because that is how they are
         * built again.
         */
        void onRecreated(StateOwner owner);
    }

    /** Allows saving while the owner is started and stops it once the owner is stopped. */
    public static class SavingObserver implements GenericLifecycleObserver {
        public final StateRegistry registry;

        public SavingObserver(StateRegistry registry) {
            this.registry = registry;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Any other event leaves the flag as it was.
            if (event == Lifecycle.Event.ON_START) {
                registry.allowingSavingState = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                registry.allowingSavingState = false;
            }
        }
    }
}
