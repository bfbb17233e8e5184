/*
 * Provides a singleton raw Comparator that puts TimedRecord objects in ascending timestamp order.
 * Arguments of any other type throw ClassCastException.
 */
package app.player;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
	public static final TimestampComparator INSTANCE = new TimestampComparator();

	@Override
	public final int compare(Object obj, Object obj2) {
		TimedRecord first = (TimedRecord) obj;
		TimedRecord second = (TimedRecord) obj2;
		// Long.compare avoids the overflow that subtracting two timestamps could cause.
		return Long.compare(first.timestamp, second.timestamp);
	}
}
