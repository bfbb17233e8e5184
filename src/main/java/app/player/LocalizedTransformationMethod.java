/*
 * Decorates another text transformation so displayed text first goes through the wrapped method,
 * if there is one, and then through EmojiCompat once that library has loaded. Focus changes are
 * simply forwarded to the wrapped method.
 */
package app.player;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public class LocalizedTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public LocalizedTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor preview, text is shown unchanged, and both the delegate and the
        // EmojiCompat are skipped.
        if (view.isInEditMode()) {
            return charSequence;
        }
        if (this.delegate != null) {
            charSequence = this.delegate.getTransformation(charSequence, view);
        }
        // The delegate may return null, which is passed back unchanged. EmojiCompat is applied
        // only when its load state equals 1; otherwise the text is returned as the delegate left
        // it.
        return (charSequence != null && EmojiCompat.get().getLoadState() == 1) ? EmojiCompat.get().process(charSequence) : charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        if (this.delegate != null) {
            this.delegate.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
