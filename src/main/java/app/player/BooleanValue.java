/*
 * A Value holding one boolean plus its Metadata: false orders before true, and equality and
 * hashing use both the flag and the metadata.
 */
package app.player;

public class BooleanValue extends Value {
    public final boolean value;

    @Override
    public int compareTo(Value value) {
        boolean thisValue = this.value;
        // The cast means comparing with another kind of Value throws ClassCastException; true
        // against false returns 1.
        boolean otherValue = ((BooleanValue) value).value;
        if (thisValue == otherValue) {
            return 0;
        }
        if (thisValue) {
            return 1;
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        BooleanValue booleanValue = (BooleanValue) obj;
        if (this.value == booleanValue.value && this.metadata.equals(booleanValue.metadata)) {
            return true;
        }
        return false;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public int hashCode() {
        // Adds 1 for true to the metadata hash, so values that are equal under equals share a
        // hash.
        return this.metadata.hashCode() + (this.value ? 1 : 0);
    }

    public BooleanValue(Boolean bool, Metadata metadata) {
        super(metadata);
        // Unboxing makes a null Boolean throw NullPointerException.
        this.value = bool.booleanValue();
    }

    @Override
    public Value.Type getType() {
        return Value.Type.Boolean;
    }

    @Override
    public Metadata copyWith(Metadata metadata) {
        // Returns a new value with the same flag and the given metadata; this object keeps its
        // own.
        return new BooleanValue(Boolean.valueOf(this.value), metadata);
    }

    @Override
    public String describe(Metadata.Formatter formatter) {
        return prefix(formatter) + "boolean:" + this.value;
    }
}
