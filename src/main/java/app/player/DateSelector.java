package app.player;

import java.util.Collection;

/**
 * The dates chosen in the date picker.
 */
public interface DateSelector {
    /**
     * Any range may have a null start or a null end.
     */
    Collection<DateRange> getSelectedRanges();
}
