package app.player;

/** Track types (1 audio, 2 video, 3 text, -1 unknown) and MIME types of codecs strings. */
public final class MimeUtil {
    private MimeUtil() {
    }

    /** The track type of a MIME type, from its top-level type. */
    public static int trackTypeOf(String mimeType) {
        // Null maps to -1, like any unknown type.
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        // These text formats use application/ types, so each one is listed by name.
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip")
                || mimeType.equals("application/cea-608") || mimeType.equals("application/ttml+xml")) {
            return 3;
        }
        return -1;
    }

    /** The video MIME type of the first video codec in a codecs string, or null. */
    public static String videoMime(String codecs) {
        if (codecs == null) {
            return null;
        }
        // Splits on commas with any surrounding spaces: "avc1.64001F, mp4a.40.2" gives two codecs,
        // and the first video one wins.
        for (String codec : codecs.trim().split("(\\s*,\\s*)")) {
            // Lower-cased so the prefix checks match any case.
            String c = ViewConstants.toLowerInvariant(codec);
            if (c.startsWith("avc1") || c.startsWith("avc3")) {
                return "video/avc";
            } else if (c.startsWith("hev1") || c.startsWith("hvc1")) {
                return "video/hevc";
            } else if (c.startsWith("vp9") || c.startsWith("vp09")) {
                return "video/x-vnd.on2.vp9";
            } else if (c.startsWith("av01")) {
                return "video/av01";
            }
        }
        // No known video prefix gives null.
        return null;
    }

    /** The audio MIME type of the first audio codec in a codecs string, or null. */
    public static String audioMime(String codecs) {
        if (codecs == null) {
            return null;
        }
        // Same split as videoMime, but video entries are passed over: "avc1.4d401e,mp4a.40.2"
        // gives audio/mp4a-latm.
        for (String codec : codecs.trim().split("(\\s*,\\s*)")) {
            String c = ViewConstants.toLowerInvariant(codec);
            if (c.startsWith("mp4a")) {
                return "audio/mp4a-latm";
            } else if (c.startsWith("ac-3") || c.startsWith("dac3")) {
                return "audio/ac3";
            } else if (c.startsWith("ec-3") || c.startsWith("dec3")) {
                return "audio/eac3";
            } else if (c.startsWith("opus")) {
                return "audio/opus";
            } else if (c.startsWith("flac")) {
                return "audio/flac";
            }
        }
        return null;
    }
}
