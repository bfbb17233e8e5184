/*
 * RatingBar whose width can come from a helper's sampled tile bitmap, set up with the
 * ratingBarStyle default attribute.
 */
package app.player;


import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.pablofury.neutro.R;

public class CustomRatingBar extends RatingBar {
    public final RatingBarHelper ratingHelper;


    public CustomRatingBar(Context context, AttributeSet attrs) {

        super(context, attrs, R.attr.ratingBarStyle);
        ThemeValidator.check(this, this.getContext());
        this.ratingHelper = new RatingBarHelper(this);
        // Attributes are read with the same default style attribute that was passed to the
        // superclass constructor.
        this.ratingHelper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Bitmap b;

        // When no tile has been sampled, the width measured by the superclass stays unchanged.
        if ((b = this.ratingHelper.sampleTile) != null) {
            // The desired width is tile width times star count. For example, a 24-pixel tile and 5
            // stars ask for 120 pixels, and resolveSizeAndState fits that to the spec. The height
            // keeps the superclass result.
            this.setMeasuredDimension(resolveSizeAndState(b.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
        }

    }
}
