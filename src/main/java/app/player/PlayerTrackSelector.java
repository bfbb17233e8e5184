package app.player;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The track choice of a LivePlayerView: per renderer (0 audio, 1 subtitles) an override naming one group and track,
 * or the renderer turned off, or neither (the player's own choice). New settings go to the prepared platform player.
 */
public class PlayerTrackSelector {
    /**
     * Starts with no overrides and no renderer off, so the player keeps its own choice.
     */
    public SelectionSettings settings = new SelectionSettings(new HashMap<>(), new HashSet<>());
    /** The prepared player and its renderers' groups; null until the stream is prepared. */
    public MediaPlayer player;
    public MappedTracks tracks;

    public SelectionSettings getSettings() {
        return settings;
    }

    public void setSettings(SelectionSettings settings) {
        this.settings = settings;
        // Without a prepared player and tracks, the settings are only stored and nothing is
        // applied to the player.
        if (player == null || tracks == null) {
            return;
        }
        for (int renderer = 0; renderer < tracks.trackGroups.length; renderer++) {
            TrackGroupSet groups = tracks.trackGroups[renderer];
            // A renderer's overrides are keyed by its group set. A renderer with none, or none for
            // these groups, gets no override.
            Map<TrackGroupSet, TrackOverride> overrides = settings.overrides.get(renderer);
            TrackOverride override = overrides == null ? null : overrides.get(groups);
            if (override != null) {
                // The platform track is found by override.group alone, as an index into this
                // renderer's platform indices.
                player.selectTrack(groups.platformIndices[override.group]);
            } else if (renderer == 1 && settings.disabledRenderers.contains(renderer)) {
                // Only subtitles can be turned off on the platform player.
                int selected = player.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE);
                // getSelectedTrack gives a negative value when no track of that type is selected,
                // so timed text is tried next.
                if (selected < 0) {
                    selected = player.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
                }
                // Nothing selected of either type means there is nothing to turn off.
                if (selected >= 0) {
                    player.deselectTrack(selected);
                }
            }
        }
    }

    /** The track groups of each renderer of the stream. */
    public static class MappedTracks {
        public final TrackGroupSet[] trackGroups;

        public MappedTracks(TrackGroupSet... trackGroups) {
            this.trackGroups = trackGroups;
        }
    }

    public static class SelectionSettings {
        public final Map<Integer, Map<TrackGroupSet, TrackOverride>> overrides;
        public final Set<Integer> disabledRenderers;

        public SelectionSettings(Map<Integer, Map<TrackGroupSet, TrackOverride>> overrides, Set<Integer> disabledRenderers) {
            this.overrides = overrides;
            this.disabledRenderers = disabledRenderers;
        }
    }

    /** A copy of settings to change; the second argument is unused. */
    public static class SettingsBuilder {
        public final Map<Integer, Map<TrackGroupSet, TrackOverride>> overrides = new HashMap<>();
        public final Set<Integer> disabledRenderers;

        public SettingsBuilder(SelectionSettings settings, Object unused) {
            // Inner maps and the disabled set are copied, so changes here leave the given settings
            // as they were.
            for (Map.Entry<Integer, Map<TrackGroupSet, TrackOverride>> entry : settings.overrides.entrySet()) {
                overrides.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
            disabledRenderers = new HashSet<>(settings.disabledRenderers);
        }

        /**
         * Drops every override of the renderer, across all of its group sets.
         */
        public void clearOverrides(int renderer) {
            overrides.remove(renderer);
        }

        public void setRendererDisabled(int renderer, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(renderer);
            } else {
                disabledRenderers.remove(renderer);
            }
        }

        /**
         * Hands over the builder's own map and set, not copies, so changing the builder after
         * build also changes the settings it built.
         */
        public SelectionSettings build() {
            return new SelectionSettings(overrides, disabledRenderers);
        }
    }

    public static class TrackOverride {
        public final int group;
        public final int track;

        public TrackOverride(int group, int track) {
            this.group = group;
            this.track = track;
        }

        @Override
        public boolean equals(Object other) {
            // equals and hashCode agree on group and track, so equal overrides match in maps and
            // sets.
            return other instanceof TrackOverride && ((TrackOverride) other).group == group
                    && ((TrackOverride) other).track == track;
        }

        @Override
        public int hashCode() {
            return Objects.hash(group, track);
        }
    }
}
