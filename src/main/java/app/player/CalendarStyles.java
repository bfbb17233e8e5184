package app.player;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * How the date picker draws: the insets of a highlighted cell and the paint of a selected range.
 */
public class CalendarStyles {
    public final ItemBounds bounds;
    public final Paint rangePaint;

    /**
     * Both are kept by reference, so later changes to the Rect or the Paint show up in drawing.
     */
    public CalendarStyles(ItemBounds bounds, Paint rangePaint) {
        this.bounds = bounds;
        this.rangePaint = rangePaint;
    }

    /** Insets of a cell's highlight. */
    public static class ItemBounds {
        public final Rect rect;

        public ItemBounds(Rect rect) {
            this.rect = rect;
        }
    }
}
