package app.player;

/**
 * Holds the string array passed at construction, stored by reference.
 */
public final class StringArrayHolder {

    public final String[] values;

    public StringArrayHolder(String defaultValue, String[] values, int selected) {
        this.values = values;
    }
}
