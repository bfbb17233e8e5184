package app.player;

import android.util.Log;

/** Logs auth messages under one tag, prefixed with the component names it was made with. */
public final class AuthLogger {
    public final String tag;
    public final String prefix;

    public AuthLogger(String tag, String... components) {
        this.tag = tag;
        // No components gives an empty prefix. For example, "a" and "b" give "[a,b] ".
        this.prefix = components.length == 0 ? "" : "[" + String.join(",", components) + "] ";
    }

    public String format(String message, Object... args) {
        // Without args the message is not formatted, so a stray % in it is logged as written.
        String text = args.length > 0 ? String.format(message, args) : message;
        return prefix.concat(text);
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void d(String message) {
        debug(message);
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }
}
