package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderingsTest {

    @Test
    public void naturalAndReverseOrderingsSortAndReverseEachOther() {
        List<Integer> values = new ArrayList<>(Arrays.asList(5, 1, 3));
        values.sort(NaturalOrdering.INSTANCE);
        assertEquals(Arrays.asList(1, 3, 5), values);
        values.sort(ReverseNaturalOrdering.INSTANCE);
        assertEquals(Arrays.asList(5, 3, 1), values);
        // reverse returns the opposite singleton rather than a new wrapper, so the identity checks
        // hold.
        assertSame(ReverseNaturalOrdering.INSTANCE, NaturalOrdering.INSTANCE.reverse());
        assertSame(NaturalOrdering.INSTANCE, ReverseNaturalOrdering.INSTANCE.reverse());
        // max follows the natural order whatever order the list is currently in.
        assertEquals(Integer.valueOf(5), NaturalOrdering.INSTANCE.max(values));
    }

    @Test
    public void appVersionComparesByComponentsAndRejectsOutOfRange() {
        // Components compare major first, then minor, then patch, so 1.9.0 beats 1.8.255 even
        // though its last part is smaller.
        assertTrue(new AppVersion(1, 9, 0).compareTo(new AppVersion(1, 8, 255)) > 0);
        assertTrue(new AppVersion(1, 8, 20).compareTo(AppVersion.CURRENT) < 0);
        assertEquals(new AppVersion(1, 8, 21), AppVersion.CURRENT);
        assertEquals("1.8.21", AppVersion.CURRENT.toString());
        try {
            // 255 is accepted as a component above, but 256 must be refused.
            new AppVersion(1, 256, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void listenerNotifierTellsEachListenerTheCurrentInstance() {
        ListenerHost host = new ListenerHost();
        List<Object> seen = new ArrayList<>();
        host.registry.getListeners().add(seen::add);
        host.registry.getListeners().add(instance -> seen.add("second:" + instance));
        host.registry.setInstance("app");
        // Listeners run in registration order, and each receives the instance set on the registry.
        new ListenerNotifier(host).run();
        assertEquals(Arrays.asList("app", "second:app"), seen);
    }
}
