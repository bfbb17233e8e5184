/*
 * Wraps one immutable int with equality and hashing by that number, so two instances holding 7 are
 * equal and both hash to 7.
 */
package app.player;

public final class IntValue {
    public static final IntValue ZERO = new IntValue(0);
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntValue.class != obj.getClass()) {
            return false;
        }
        return this.value == ((IntValue) obj).value;
    }

    public int hashCode() {
        return this.value;
    }
}
