package app.player;

/** A leaf value with its metadata; a value can itself be another value's metadata. */
public abstract class Value extends Metadata implements Comparable<Value> {
    public final Metadata metadata;

    public enum Type {
        Boolean
    }

    public Value(Metadata metadata) {
        this.metadata = metadata;
    }

    public abstract Object getValue();

    public abstract Type getType();

    public abstract Metadata copyWith(Metadata metadata);

    public abstract String describe(Metadata.Formatter formatter);

    /** "priority:<description>:" when the metadata is a value, else empty. */
    public String prefix(Metadata.Formatter formatter) {
        // Only metadata that is itself a Value adds a prefix; any other metadata, including null,
        // gives an empty string.
        return metadata instanceof Value ? "priority:" + ((Value) metadata).describe(formatter) + ":" : "";
    }
}
