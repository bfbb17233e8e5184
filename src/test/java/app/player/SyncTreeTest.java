package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

public class SyncTreeTest {

    /** Keeps what the sync tree stores, as text. */
    static final class Store implements PersistenceManager {
        final List<String> calls = new ArrayList<>();

        @Override
        public <T> T runInTransaction(Callable<T> work) {
            try {
                return work.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void saveUserOverwrite(Path path, CompoundWrite data, long writeId) {
            calls.add("save " + writeId + " " + path + " " + data.getValue());
        }

        @Override
        public void removeUserWrite(long writeId) {
            calls.add("remove " + writeId);
        }

        @Override
        public void updateServerMerge(Path path, CompoundWrite data) {
            calls.add("server " + path + " " + data.getValue());
        }

        @Override
        public void updateServerValue(Path path, WriteTreeCalc data) {
            calls.add("merge " + path + " " + data.getValue());
        }
    }

    /**
     * Keys sit at even indexes and values at odd ones; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static SyncTree tree(Store store) {
        return new SyncTree(new SyncConfig(null), store, null);
    }

    @Test
    public void writesLayerIntoTheEventCache() {
        Store store = new Store();
        SyncTree sync = tree(store);
        CompoundWrite first = CompoundWrite.of(map("a", map("b", 1L)));
        // Visible and persisted; the overwrite at a/c is visible but not persisted, so only write
        // 1 reaches the store.
        sync.addUserOverwrite(Path.EMPTY, first, first, 1, true, true);
        CompoundWrite second = CompoundWrite.of(2L);
        sync.addUserOverwrite(Path.of("a/c"), second, second, 2, true, false);
        // The event cache at "a" layers write 2 (c = 2) over write 1's {b=1}.
        assertEquals(map("b", 1L, "c", 2L), sync.calcCompleteEventCache(Path.of("a"), Collections.emptyList()).getValue());
        // Excluding write id 2 leaves only what write 1 put at "a".
        assertEquals(map("b", 1L), sync.calcCompleteEventCache(Path.of("a"), Arrays.asList(2L)).getValue());
        assertEquals(Arrays.asList("save 1 / {a={b=1}}"), store.calls);
        try {
            // Reusing id 2 is rejected; write ids must strictly increase.
            sync.addUserOverwrite(Path.of("a"), second, second, 2, true, false);
            fail("write ids must increase");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A write that is not visible may not be persisted.
            sync.addUserOverwrite(Path.of("a"), second, second, 3, false, true);
            fail("hidden writes are not persisted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void ackRemovesTheWriteAndStoresResolvedServerValues() {
        Store store = new Store();
        SyncTree sync = tree(store);
        // The {".sv": "timestamp"} placeholder is replaced on ack with the value from the supplied
        // clock, 42 here.
        CompoundWrite stamp = CompoundWrite.of(map("t", map(".sv", "timestamp"), "n", 5L));
        sync.addUserOverwrite(Path.of("x"), stamp, stamp, 1, true, false);
        CompoundWrite other = CompoundWrite.of(3L);
        sync.addUserOverwrite(Path.of("y"), other, other, 2, true, false);
        // Acking write 1 removes it from the store first, then stores its resolved value at /x as
        // a server merge.
        sync.ackUserWrite(1, false, true, () -> 42L);
        assertEquals(Arrays.asList("remove 1", "server /x {n=5, t=42}"), store.calls);
        // Write 2 at /y is still pending and visible.
        assertEquals(1, sync.pendingWrites.allWrites.size());
        assertEquals(map("y", 3L), sync.pendingWrites.visibleWrites.getValue());
    }

    @Test
    public void ackOfAHiddenWriteKeepsTheLaterWrite() {
        SyncTree sync = tree(new Store());
        CompoundWrite inner = CompoundWrite.of(1L);
        sync.addUserOverwrite(Path.of("a/b"), inner, inner, 1, true, false);
        CompoundWrite outer = CompoundWrite.of(map("b", 2L));
        sync.addUserOverwrite(Path.of("a"), outer, outer, 2, true, false);
        // Write 2 at "a" replaces all of a/b, so dropping write 1 changes nothing visible and the
        // returned list is empty.
        assertTrue(sync.ackUserWrite(1, true, true, () -> 0L).isEmpty());
        assertEquals(map("a", map("b", 2L)), sync.pendingWrites.visibleWrites.getValue());
        sync.ackUserWrite(2, true, true, () -> 0L);
        assertTrue(sync.pendingWrites.visibleWrites.isEmpty());
    }

    @Test
    public void redBlackTreeIteratesInKeyOrder() {
        // Keys go in out of order so the tree has to rebalance; size, lookup and iteration order
        // must still hold.
        ImmutableTree<Integer, String> tree = EmptyTree.INSTANCE;
        for (int key : new int[] {5, 1, 9, 3, 7, 2, 8, 4, 6, 10}) {
            tree = tree.insert(key, "v" + key);
        }
        assertEquals(10, tree.size());
        assertEquals("v7", tree.get(7));
        List<Object> forward = new ArrayList<>();
        // The last argument picks the direction: false iterates in ascending order, true starts
        // from the largest key (10).
        TreeEntryIterator<Integer, String> it = new TreeEntryIterator<>(tree, null, null, false);
        while (it.hasNext()) {
            forward.add(((Map.Entry<?, ?>) it.next()).getKey());
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), forward);
        assertEquals(10, ((Map.Entry<?, ?>) new TreeEntryIterator<>(tree, null, null, true).next()).getKey());
        PathTree<String> paths = PathTree.EMPTY;
        // Setting the parent after the child keeps the child's value below it.
        paths = paths.set(Path.of("a/b"), "x").set(Path.of("a"), "y");
        assertEquals("x", paths.child(new ChildKey("a")).child(new ChildKey("b")).value);
        assertEquals("y", paths.child(new ChildKey("a")).value);
    }

    @Test
    public void leafValuesCompareAndDescribeWithTheirMetadata() {
        Metadata none = new Metadata();
        BooleanValue yes = new BooleanValue(true, none);
        // false orders before true.
        assertTrue(new BooleanValue(false, none).compareTo(yes) < 0);
        assertEquals(yes, new BooleanValue(true, none));
        // Metadata takes part in equality: the same value with a different priority is not equal.
        assertNotEquals(yes, new BooleanValue(true, yes));
        // The priority's description comes first, then the value's own.
        assertEquals("priority:boolean:true:boolean:false", new BooleanValue(false, yes).describe(Metadata.Formatter.V1));
        NumberNode one = new NumberNode(1L, new Node());
        // 1 is described by the hex bits of the double 1.0, 3ff0000000000000.
        assertEquals("number:3ff0000000000000", one.describe(Node.DescribeOptions.V1));
        assertTrue(one.compareValue(new NumberNode(2L, one.context)) < 0);
        // The same number with a different context is not equal.
        assertFalse(one.equals(new NumberNode(1L, one)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyServerSourcesMayBeTagged() {
        // Only server sources may be tagged; a tagged user source throws.
        new OperationSource(OperationSource.SourceType.User, null, true);
    }
}
