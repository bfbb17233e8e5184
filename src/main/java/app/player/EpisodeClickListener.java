package app.player;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.BaseGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A season picked in a series screen: its episodes fill the episode list. In SeriesFragment it also handles the
 * episodes: a click plays one, a long press offers the external players.
 */
public class EpisodeClickListener implements ItemListAdapter.OnItemClickListener, ReportListAdapter.OnItemActionListener {
    public final SeriesFragment fragment;
    public final Context context;
    public final SeriesInfo series;
    public final BaseGridView episodeGrid;
    public final ReportListAdapter.OnItemActionListener episodeListener;

    public EpisodeClickListener(SeriesFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.activity;
        this.series = fragment.seriesInfo;
        this.episodeGrid = fragment.episodeGrid;
        this.episodeListener = this;
    }

    /**
     * The fragment is null on this path. Episode clicks go to SeriesItemClickListener, so this
     * object's episode methods are not used from here.
     */
    public EpisodeClickListener(SeriesDetailFragment2 fragment) {
        this.fragment = null;
        this.context = fragment.hostActivity;
        this.series = fragment.series;
        this.episodeGrid = fragment.seasonGrid;
        this.episodeListener = new SeriesItemClickListener(fragment);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, SeriesInfo.SeasonEntry season, int position) {
        ArrayList<SeriesInfo.Episode> episodes = new ArrayList<>();
        if (series.episodes != null) {
            for (SeriesInfo.Episode episode : series.episodes) {
                // Seasons with a null number match no episode and get an empty list.
                if (season.seasonNumber != null && season.seasonNumber.equals(episode.season)) {
                    episodes.add(episode);
                }
            }
        }
        // A new adapter each time, so switching seasons replaces the list instead of adding to it.
        episodeGrid.setAdapter(new ReportListAdapter(context, episodes, episodeListener));
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, SeriesInfo.Episode episode, int position) {
        // Reached only through the SeriesFragment constructor, where fragment is set.
        SeriesFragment.openEpisode(fragment, episode, null);
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, SeriesInfo.Episode episode, int position) {
        View anchor = holder.itemView;
        new LoadShareTargetsTask(fragment, anchor, episode, position).execute();
    }
}
