package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Keeps the star bitmap of a rating bar's progress drawable, so that the bar can measure itself as one star
 * tile times the number of stars.
 */
public class RatingBarHelper {
    public final RatingBar view;
    public Bitmap sampleTile;

    public RatingBarHelper(RatingBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The attributes are not read; the tile comes from the progress drawable alone, and is
        // null when that holds no bitmap.
        sampleTile = firstBitmap(view.getProgressDrawable());
    }

    private static Bitmap firstBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Layers are searched depth first in index order; the first bitmap found wins.
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                Bitmap bitmap = firstBitmap(layers.getDrawable(i));
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        return null;
    }
}
