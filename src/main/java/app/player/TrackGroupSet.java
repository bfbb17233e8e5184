package app.player;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The track groups of one renderer: one group per platform track of the renderer's types, with its label. */
public class TrackGroupSet {
    public final int[] platformIndices;
    public final String[] labels;
    public final int length;

    public TrackGroupSet(MediaPlayer.TrackInfo[] infos, int... types) {
        List<Integer> indices = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < infos.length; i++) {
            for (int type : types) {
                if (infos[i].getTrackType() == type) {
                    String language = infos[i].getLanguage();
                    indices.add(i);
                    // Unlabelled tracks are numbered by their position among the matched tracks.
                    // For example, a match at platform index 3 that is the second match is "Track
                    // 2".
                    names.add(TextUtils.isEmpty(language) || "und".equals(language)
                            ? "Track " + (names.size() + 1) : Locale.forLanguageTag(language).getDisplayName());
                }
            }
        }
        // platformIndices[i] and labels[i] always describe the same track.
        length = indices.size();
        platformIndices = new int[length];
        for (int i = 0; i < length; i++) {
            platformIndices[i] = indices.get(i);
        }
        labels = names.toArray(new String[0]);
    }
}
