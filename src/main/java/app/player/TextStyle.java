package app.player;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * A text appearance's style (Typeface.BOLD / ITALIC bits) and size, applied to a paint along with
 * a typeface; a style the typeface lacks is faked.
 */
public class TextStyle {
    public final int textStyle;
    public final float textSize;

    public TextStyle(int textStyle, float textSize) {
        this.textStyle = textStyle;
        this.textSize = textSize;
    }

    public void applyTypeface(Context context, TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        // typeface must not be null. Bits asked for but missing from the typeface are faked:
        // BOLD_ITALIC on a bold typeface leaves only ITALIC, drawn with a -0.25 skew.
        int fake = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        paint.setTextSize(textSize);
    }
}
