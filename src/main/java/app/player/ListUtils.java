package app.player;

import java.util.List;
import java.util.Objects;

/**
 * Static helpers for lists; the class is final and has no instances.
 */
public final class ListUtils {
    /** Adds every element to the list; a null element is rejected. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        // Elements go in one at a time, so a null stops the loop with earlier elements already
        // added.
        for (T value : values) {
            list.add(Objects.requireNonNull(value, "Element must not be null."));
        }
    }
}
