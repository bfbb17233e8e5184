package app.player;

import android.graphics.Typeface;

/**
 * Subclasses must implement both the success and the failure callback.
 */
public abstract class FontLoadCallback {

    /**
     * Called when the {@link Typeface} request successfully completed.
     *
     * @param typeface the retrieved {@link Typeface}
     */
    public abstract void onFontRetrieved(Typeface typeface, boolean fontWasSynthesized);

    /**
     * Called when the {@link Typeface} request cannot be completed.
     *
     * @param reason the failure reason code
     */
    public abstract void onFontRetrievalFailed(int reason);
}
