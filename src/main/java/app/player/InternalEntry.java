package app.player;

/** An internal (iTunes "----") metadata entry: its scope, key and text value. */
public final class InternalEntry implements ParseResult.Entry {
    /**
     * Scope and key together name the entry; value is its text.
     */
    public final String scope;
    public final String key;
    public final String value;

    public InternalEntry(String scope, String key, String value) {
        this.scope = scope;
        this.key = key;
        this.value = value;
    }
}
