/*
 * Holds an immutable three-part version and packs it into one integer code, which alone drives
 * ordering, equality and hashing.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * A version made of three components, each in 0..255, ordered and compared
 * by a packed {@code major.minor.patch} integer code.
 */
public final class AppVersion implements Comparable {

    /**
     * Version of the running code, which packs to code 67605 (1<<16 = 65536, plus 8<<8 = 2048,
     * plus 21).
     */
    public static final AppVersion CURRENT = new AppVersion(1, 8, 21);

    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    public AppVersion(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Each component must fit in 8 bits so the shifted fields in code never overlap.
        boolean inRange = new IntRange(0, 255).contains(major)
                && new IntRange(0, 255).contains(minor)
                && new IntRange(0, 255).contains(patch);
        if (!inRange) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }
        this.code = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(final Object other) {
        final AppVersion other2 = (AppVersion) other;
        Intrinsics.checkNotNullParameter(other2, "other");
        // Codes lie in 0..16777215, so this subtraction cannot overflow and its sign orders
        // versions; 1.8.21 against 1.9.0 gives 67605 - 67840 = -235.
        return this.code - other2.code;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        final AppVersion other = obj instanceof AppVersion ? (AppVersion) obj : null;
        if (other == null) {
            return false;
        }
        // Comparing only the packed code keeps equals consistent with hashCode and compareTo.
        return this.code == other.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
