package app.player;

import java.util.List;

/** A day picked in the archive: its programmes fill the show list. */
public class DateClickListener {
    public final ArchiveFragment fragment;
    public final List<String> dates;

    public DateClickListener(ArchiveFragment fragment, List<String> dates) {
        this.fragment = fragment;
        this.dates = dates;
    }

    public void onDateClick(int position) {
        // The index is saved before the show list is filled, so the fragment knows which day is
        // shown.
        fragment.selectedIndex = position;
        ArchiveFragment.populateShows(fragment, fragment.programsByDate.get(dates.get(position)));
    }
}
