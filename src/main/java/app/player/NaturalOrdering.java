/*
 * Guava ordering that compares two values by their own compareTo. A null on either side throws
 * NullPointerException, a non-Comparable throws ClassCastException, and reverse gives the
 * ReverseNaturalOrdering singleton.
 */
package app.player;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering extends Ordering implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public Ordering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Objects.requireNonNull(comparable);
        Objects.requireNonNull(comparable2);
        return comparable.compareTo(comparable2);
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }
}
