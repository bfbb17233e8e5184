/*
 * Disables Java access checks on whatever reflective member the accessor hook receives.
 */
package app.player;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends AccessorBase {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
