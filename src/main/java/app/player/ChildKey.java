package app.player;

/** One key of a database path. */
public final class ChildKey implements Comparable<ChildKey> {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(ChildKey other) {
        // Plain String order by UTF-16 code unit, so "B" sorts before "a" and "10" before "9".
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && name.equals(((ChildKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
