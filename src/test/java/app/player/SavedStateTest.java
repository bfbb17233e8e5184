package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedStateTest {
    /**
     * The controller nests every component bundle under this one key, both when restoring and when
     * saving.
     */
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /**
     * The controller is assigned after construction because it needs the owner; getStateRegistry
     * must not be called before then.
     */
    static class Owner implements StateOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        SavedStateController controller;

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public StateRegistry getStateRegistry() {
            return controller.registry;
        }
    }

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    @Test
    public void restoreHandsBackSavedBundlesOnceAndSaveMergesProviders() {
        Owner owner = new Owner();
        owner.controller = new SavedStateController(owner);
        Bundle components = new Bundle();
        components.putBundle("a", bundle("x", 1));
        components.putBundle("c", bundle("z", 3));
        Bundle saved = new Bundle();
        saved.putBundle(KEY, components);
        // Restore has to run before ON_START; starting the lifecycle is what sets
        // allowingSavingState.
        owner.controller.performRestore(saved);
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        StateRegistry registry = owner.controller.registry;
        assertTrue(registry.allowingSavingState);
        assertEquals(1, registry.consumeRestoredStateForKey("a").getInt("x"));
        // Restored state is handed out once; a second lookup for the same key returns null.
        assertEquals(null, registry.consumeRestoredStateForKey("a"));
        try {
            // A second restore on the same controller is rejected with IllegalStateException.
            owner.controller.performRestore(saved);
            fail();
        } catch (IllegalStateException expected) {
        }

        // This provider registers another provider while the save is running; "late" must still
        // appear in the same save.
        registry.registerSavedStateProvider("b", () -> {
            registry.registerSavedStateProvider("late", () -> bundle("l", 4));
            return bundle("y", 2);
        });
        Bundle out = new Bundle();
        owner.controller.performSave(out);
        Bundle written = out.getBundle(KEY);
        assertEquals(2, written.getBundle("b").getInt("y"));
        // "c" was restored but never consumed, so it is carried into the saved bundle unchanged.
        assertEquals(3, written.getBundle("c").getInt("z"));
        assertEquals(4, written.getBundle("late").getInt("l"));
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // After ON_STOP, saving is no longer allowed.
        assertFalse(registry.allowingSavingState);
    }
}
