package app.player;

import android.os.Bundle;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Once the owner is created again, builds the components whose class names were saved under
 * "androidx.savedstate.Restarter" and tells each it was re-created.
 */
public final class Recreator implements GenericLifecycleObserver {
    public static final String COMPONENT_KEY = "androidx.savedstate.Restarter";
    public static final String CLASSES_KEY = "classes_to_restore";

    private final StateOwner owner;

    public Recreator(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_CREATE may arrive, because the observer removes itself on that first event.
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        // Removed first, so it runs once per registration even when a class below fails.
        source.getLifecycle().removeObserver(this);
        Bundle bundle = owner.getStateRegistry().consumeRestoredStateForKey(COMPONENT_KEY);
        ArrayList<String> classes = bundle == null ? null : bundle.getStringArrayList(CLASSES_KEY);
        // A saved bundle without the list is an error; no bundle at all means there is nothing to
        // rebuild.
        if (bundle != null && classes == null) {
            throw new IllegalStateException("Bundle with restored state for the component \"" + COMPONENT_KEY
                    + "\" must contain list of strings by the key \"" + CLASSES_KEY + "\"");
        }
        if (classes == null) {
            return;
        }
        for (String className : classes) {
            try {
                // Loaded without initialising; asSubclass throws an unwrapped ClassCastException
                // when the class is not AutoRecreated.
                Class<? extends StateRegistry.AutoRecreated> type =
                        Class.forName(className, false, Recreator.class.getClassLoader()).asSubclass(StateRegistry.AutoRecreated.class);
                // Each class needs an accessible no-argument constructor.
                type.getDeclaredConstructor().newInstance().onRecreated(owner);
            } catch (ReflectiveOperationException e) {
                // The first failure stops the loop, and the classes after it are not rebuilt.
                throw new RuntimeException("Failed to re-create " + className, e);
            }
        }
    }
}
