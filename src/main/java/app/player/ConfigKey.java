package app.player;

/** A measurement flag: its name and its default value, which a stored override replaces. */
public final class ConfigKey {
    public final String name;
    public final Object defaultValue;

    public ConfigKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The override read as the default's type, or the default when there is none. */
    public Object get(Object override) {
        if (override == null) {
            return defaultValue;
        }
        // String.valueOf lets an override of any type be parsed the same way. A non-numeric text
        // makes Long.valueOf or Integer.valueOf throw NumberFormatException.
        String text = String.valueOf(override);
        // Boolean.valueOf gives true only for "true", ignoring case, so "1" or "yes" read as
        // false.
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(text);
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(text);
        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(text);
        }
        // Defaults of any other type, strings included, get the override's text as is.
        return text;
    }
}
