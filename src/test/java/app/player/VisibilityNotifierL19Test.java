package app.player;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisibilityNotifierL19Test {

    @Test
    public void visibilityChangeReachesOwnersHandlerAsMessageOne() {
        HandlerHolder owner = new HandlerHolder();
        new VisibilityNotifier(owner).onStateChanged(true);
        // The message needs code 1 and the exact Boolean.TRUE object, because hasMessages compares
        // the object by identity.
        assertTrue(owner.handler.hasMessages(1, Boolean.TRUE));
    }
}
