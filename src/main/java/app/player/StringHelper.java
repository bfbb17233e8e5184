package app.player;

import android.content.Context;
import android.widget.Toast;

/** String building helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Appends value and suffix and returns the text. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends value, its closing character and the start of the next field. */
    public static void appendWithSuffix(StringBuilder builder, String value, char suffix, String next) {
        builder.append(value).append(suffix).append(next);
    }

    /** Starts a URL: base followed by two segments. */
    public static StringBuilder newUrlBuilder(String base, String first, String second) {
        return new StringBuilder(base).append(first).append(second);
    }

    /** Appends value, separator, param and suffix (the parts of a URL, in order). */
    public static void appendParam(StringBuilder builder, String value, String separator, String param, String suffix) {
        builder.append(value).append(separator).append(param).append(suffix);
    }

    /** Appends value, separator and last, and returns the URL. */
    public static String buildUrl(StringBuilder builder, String value, String separator, String last) {
        return builder.append(value).append(separator).append(last).toString();
    }

    /** A zone id made of its prefix and the offset, such as GMT and +3. */
    public static String getTimezoneId(String prefix, String offset) {
        return prefix + offset;
    }

    public static void showToastById(Context context, int resId, Context resources, int duration) {
        Toast.makeText(context, resources.getString(resId), duration).show();
    }
}
