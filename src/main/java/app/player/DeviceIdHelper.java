package app.player;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Conversions of collected values. */
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    /** The device's Android id, or "" where the device has none. */
    public static String getDeviceId(android.content.Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The server values a write may ask for, e.g. "timestamp", made from the clock. */
    public static Map<String, Object> toMap(ValueContext clock) {
        // "timestamp" is the only name. It is read from the clock once per call into a map that
        // cannot be changed.
        return Collections.<String, Object>singletonMap("timestamp", clock.currentTimeMillis());
    }

    /** The data with each {".sv": name} placeholder replaced by the server value of that name. */
    public static CompoundWrite resolveValues(CompoundWrite data, PendingValues.ValueFetcher existing, Map<String, Object> values) {
        // A placeholder node has exactly one child, named ".sv", holding a leaf with the value's
        // name.
        CompoundWrite placeholder = data.childCompoundWrite(new ChildKey(".sv"));
        // Only names found in values are replaced. An unknown name stays as data and is walked
        // like any other child.
        if (data.children.size() == 1 && placeholder.leaf != null && values.containsKey(String.valueOf(placeholder.leaf))) {
            return CompoundWrite.of(values.get(String.valueOf(placeholder.leaf)));
        }
        CompoundWrite resolved = data;
        // Each child is resolved with a fetcher for its own path, so nested placeholders are
        // replaced too. E.g. {"a": {".sv": "timestamp"}} gets the clock's milliseconds under "a".
        for (Map.Entry<ChildKey, CompoundWrite> child : data.children.entrySet()) {
            resolved = resolved.addWrite(Path.EMPTY.child(child.getKey()), resolveValues(child.getValue(),
                    new PendingValues.ValueFetcher(existing.syncTree, existing.path.child(child.getKey())), values));
        }
        return resolved;
    }

    /** The merged children with their placeholders resolved, laid out below the write's path. */
    public static WriteTreeCalc resolveMergeValues(Iterable<Map.Entry<Path, CompoundWrite>> merge, SyncTree syncTree, Path path,
            Map<String, Object> values) {
        CompoundWrite resolved = CompoundWrite.EMPTY;
        for (Map.Entry<Path, CompoundWrite> entry : merge) {
            // Each merge key is a path below path. Its value is resolved as at path plus key and
            // placed under that key.
            PendingValues.ValueFetcher existing = new PendingValues.ValueFetcher(syncTree, path.child(entry.getKey()));
            resolved = resolved.addWrite(entry.getKey(), resolveValues(entry.getValue(), existing, values));
        }
        return new WriteTreeCalc(resolved, null);
    }

    public static int[] toIntArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            // A null element fails here when it is unboxed.
            array[i] = values.get(i);
        }
        return array;
    }
}
