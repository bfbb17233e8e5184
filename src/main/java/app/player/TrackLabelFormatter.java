/*
 * Builds display labels for track formats from localized string resources. describe infers a track
 * type from the codecs, the MIME type or the format's dimensions. It then joins role, resolution,
 * channel and bitrate parts through joinNonEmpty, which merges non-empty pieces pairwise with one
 * format string. buildLabel supplies the language and role text and falls back to the format's own
 * label.
 */
package app.player;

import android.content.res.Resources;
import android.text.TextUtils;

import com.pablofury.neutro.R;

import java.util.Locale;
import java.util.Objects;

public class TrackLabelFormatter implements Tagged {
    public final Resources resources;

    public final String buildLabel(TrackFormat trackFormat) {
        // An empty or "und" language adds no language part; otherwise the locale's display name is
        // used, parsed as a language tag on SDK 21 and up.
        String locale = (TextUtils.isEmpty(trackFormat.language) || "und".equals(trackFormat.language)) ? "" : ViewConstants.SDK_INT >= 21 ? Locale.forLanguageTag(trackFormat.language).getDisplayName() : new Locale(trackFormat.language).getDisplayName();
        String buildRoleLabel = buildRoleLabel(trackFormat);
        String joinNonEmpty = joinNonEmpty(locale, buildRoleLabel);
        // With neither language nor role text, the format's own label is used, or an empty string
        // when that is empty too.
        if (TextUtils.isEmpty(joinNonEmpty)) {
            return !TextUtils.isEmpty(trackFormat.label) ? trackFormat.label : "";
        }
        return joinNonEmpty;
    }

    /**
     * Each set bit among 2, 4 and 8, and any bit of the mask 0x440, appends one fixed string in
     * that order; for example, flags 6 join the second and third strings.
     */
    public final String buildRoleLabel(TrackFormat trackFormat) {
        int i = trackFormat.roleFlags;
        String str = "";
        if ((i & 2) != 0) {
            str = "" + this.resources.getString(R.string.str00a0);
        }
        if ((i & 4) != 0) {
            str = joinNonEmpty(str, this.resources.getString(R.string.str00a3));
        }
        if ((i & 8) != 0) {
            str = joinNonEmpty(str, this.resources.getString(R.string.str00a2));
        }
        return (i & 0x440) != 0 ? joinNonEmpty(str, this.resources.getString(R.string.str00a1)) : str;
    }

    /**
     * Empty pieces are skipped; the first non-empty piece is taken as it is, and each later one is
     * merged with the running result through str009c, so ("A", "", "B") gives that format applied
     * to A and B.
     */
    public final String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                str = TextUtils.isEmpty(str) ? str2 : this.resources.getString(R.string.str009c, str, str2);
            }
        }
        return str;
    }

    public String describe(TrackFormat trackFormat) {
        // Type 2 or 1 decides which parts are joined. When the codecs give no type, the MIME
        // checks come first, then a known width or height gives 2, then a known channel count or
        // sample rate gives 1, and otherwise the type stays -1.
        int trackTypeOf = MimeUtil.trackTypeOf(trackFormat.codecs);
        if (trackTypeOf == -1) {
            trackTypeOf = MimeUtil.videoMime(trackFormat.sampleMimeType) != null ? 2 : MimeUtil.audioMime(trackFormat.sampleMimeType) != null ? 1 : trackFormat.width != -1 || trackFormat.height != -1 ? 2 : (trackFormat.channelCount == -1 && trackFormat.sampleRate == -1) ? -1 : 1;
        }
        String join;
        if (trackTypeOf == 2) {
            join = joinNonEmpty(buildRoleLabel(trackFormat), buildResolutionString(trackFormat), buildBitrateLabel(trackFormat));
        } else if (trackTypeOf == 1) {
            String buildLabel = buildLabel(trackFormat);
            String buildAudioChannelString = buildAudioChannelString(trackFormat);
            String buildBitrateLabel = buildBitrateLabel(trackFormat);
            join = joinNonEmpty(buildLabel, buildAudioChannelString, buildBitrateLabel);
        } else {
            join = buildLabel(trackFormat);
        }
        // An empty join is replaced by a fixed resource string.
        return join.length() == 0 ? this.resources.getString(R.string.str00ad) : join;
    }

    private String buildResolutionString(TrackFormat trackFormat) {
        int i = trackFormat.width;
        int i2 = trackFormat.height;
        return (i == -1 || i2 == -1) ? "" : this.resources.getString(R.string.str009f, Integer.valueOf(i), Integer.valueOf(i2));
    }

    private String buildAudioChannelString(TrackFormat trackFormat) {
        int i = trackFormat.channelCount;
        // Unknown or non-positive counts give no part; counts 1, 2, 6 to 7 and 8 each have their
        // own string, and every other count, such as 3 or 10, uses the default string.
        if (i == -1 || i < 1) {
            return "";
        }
        switch (i) {
            case 1:
                return this.resources.getString(R.string.str009e);
            case 2:
                return this.resources.getString(R.string.str00a9);
            case 3:
            case 4:
            case 5:
            default:
                return this.resources.getString(R.string.str00aa);
            case 6:
            case 7:
                return this.resources.getString(R.string.str00ab);
            case 8:
                return this.resources.getString(R.string.str00ac);
        }
    }

    public final String buildBitrateLabel(TrackFormat trackFormat) {
        int i = trackFormat.bitrate;
        if (i == -1) {
            return "";
        }
        // The bitrate is passed in millions as a float, so 2500000 becomes 2.5; -1 means unknown
        // and yields no part.
        return this.resources.getString(R.string.str009d, Float.valueOf(i / 1000000.0f));
    }

    public TrackLabelFormatter(Resources resources) {
        // A null resources fails at construction rather than at the first string lookup.
        Objects.requireNonNull(resources);
        this.resources = resources;
    }
}
