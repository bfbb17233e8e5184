package app.player;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Small text helpers: building strings from parts, the length of a field's text, and a toast from a string
 * resource.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** A builder holding the parts, in order. */
    public static StringBuilder newBuilder(Object... parts) {
        return append(new StringBuilder(), parts);
    }

    /** Appends the parts, in order, and hands the builder back. */
    public static StringBuilder append(StringBuilder builder, Object... parts) {
        // With no parts, nothing is appended.
        for (Object part : parts) {
            // A null part is appended as the text "null".
            builder.append(part);
        }
        return builder;
    }

    /** Appends the parts and returns the whole text. */
    public static String finish(StringBuilder builder, Object... parts) {
        return append(builder, parts).toString();
    }

    /** The parts joined, in order. */
    public static String concat(Object... parts) {
        // Example: concat("a", 1, null) gives "a1null".
        return newBuilder(parts).toString();
    }

    public static int textLength(TextView view) {
        // Counts UTF-16 chars of the current text, so surrogate pairs count as two.
        return view.getText().length();
    }

    /** Shows the string resource, looked up in resources, as a toast in context. */
    public static void showToast(Context context, int resId, Context resources, int duration) {
        // The text comes from resources, which may be a different context from the one showing the
        // toast.
        Toast.makeText(context, resources.getString(resId), duration).show();
    }
}
