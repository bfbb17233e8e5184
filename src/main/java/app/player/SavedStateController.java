/*
 * Restores and saves a component's saved-state bundle under one fixed key, tied to the owner's
 * lifecycle. performRestore must run once, while the lifecycle is still INITIALIZED. It attaches a
 * Recreator and a saving observer and loads any previous bundle into the registry. performSave
 * later rebuilds the bundle from the restored entries plus each registered provider's current
 * state.
 */
package app.player;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

public final class SavedStateController {

    public final StateOwner owner;

    public final StateRegistry registry;

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = this.owner.getLifecycle();

        // The cast requires the owner's lifecycle to be a LifecycleRegistry; any other
        // implementation throws ClassCastException here.
        if (((LifecycleRegistry) lifecycle).getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only "
                    + "during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(owner));
        StateRegistry registry = this.registry;
        // A second call throws here, after that call has already added another Recreator observer.
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            // When there is no saved state, as on a first launch, restoredState is left as it was.
            registry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new StateRegistry.SavingObserver(registry));
        registry.restored = true;

    }

    public void performSave(Bundle outBundle) {
        StateRegistry registry = this.registry;
        Bundle components = new Bundle();
        Bundle restoredState = registry.restoredState;
        if (restoredState != null) {
            // Copying restored entries first keeps state for keys whose provider has not
            // registered yet, and a provider with the same key then overwrites that entry.
            components.putAll(restoredState);
        }
        ProviderMap.AddingIterator iterator = registry.providers.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((StateRegistry.StateProvider) entry.getValue()).saveState());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public SavedStateController(StateOwner owner) {
        this.owner = owner;
        this.registry = new StateRegistry();
    }
}
