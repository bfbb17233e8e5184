/*
 * Wraps another font callback: when a typeface arrives, it is first applied to the held paint
 * through the text style, then passed with its flag to the wrapped callback; failures are
 * forwarded unchanged with their code.
 */
package app.player;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class FontRequestCallback extends FontLoadCallback {
    public final Context context;
    public final FontLoadCallback delegate;
    public final TextStyle fontHelper;
    public final TextPaint paint;

    public FontRequestCallback(TextStyle textStyle, Context context2, TextPaint textPaint, FontLoadCallback callback) {
        this.fontHelper = textStyle;
        this.context = context2;
        this.paint = textPaint;
        this.delegate = callback;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        // Applying first means the wrapped callback already sees the updated paint when it runs.
        this.fontHelper.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}
