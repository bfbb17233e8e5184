package app.player;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A day tile clicked: its programmes are loaded and the programme list takes the focus. */
public class DayCallback implements DayAdapter.DayClickListener {
    public final NumpadFragment fragment;
    public final List<Long> days;

    public DayCallback(NumpadFragment fragment, List<Long> days) {
        this.fragment = fragment;
        this.days = days;
    }

    @Override
    public void onDayClick(RecyclerView.ViewHolder holder, int position) {
        // The load runs in the background. Focus moves to the programme grid at once, before the
        // load ends.
        new EpisodeLoadTask(fragment, days.get(position)).execute();
        fragment.episodeGrid.requestFocus();
    }
}
