/*
 * Orders Comparable values by calling compareTo on the right value with the left value as its
 * argument. Its reverse is NaturalOrdering, and a single shared instance is exposed.
 */
package app.player;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Objects;

// Natural ordering reversed: greater values come first
public final class ReverseNaturalOrdering extends Ordering implements Serializable {

    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public int compare(Object left, Object right) {
        Comparable comparables = (Comparable) left;
        Comparable comparables1 = (Comparable) right;

        // A null left argument throws NullPointerException here, before any comparison.
        Objects.requireNonNull(comparables);
        // The same reference returns 0 without calling compareTo. Otherwise the arguments swap, so
        // compare(1, 2) returns 2.compareTo(1), a positive value that places 2 ahead of 1.
        return comparables == comparables1 ? 0 : comparables1.compareTo(comparables);
    }

    @Override
    public Ordering reverse() {
        // Reversing the reverse gives the natural ordering
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }

}
