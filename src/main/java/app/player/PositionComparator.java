/*
 * Orders PositionedItems by descending position: positions 5 and 2 compare as 2 - 5 = -3, so 5
 * comes first.
 */
package app.player;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
    public static final PositionComparator INSTANCE = new PositionComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        PositionedItem positionedItem = (PositionedItem) obj;
        return ((PositionedItem) obj2).position - positionedItem.position;
    }
}
