package app.player;

import android.content.res.TypedArray;

/**
 * Static helper that returns the value type of the TypedArray attribute at the given index.
 */
public class TypedArrayUtil {
    public static int getType(final TypedArray typedArray, final int n) {
        return typedArray.getType(n);
    }
}
