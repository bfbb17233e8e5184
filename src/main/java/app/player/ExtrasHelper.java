package app.player;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Response headers of sources that have none. */
public final class ExtrasHelper {
    private ExtrasHelper() {
    }

    public static Map<String, List<String>> extrasOf(DataSource source) {
        // Always an empty, immutable map; the source is never consulted.
        return Collections.emptyMap();
    }
}
