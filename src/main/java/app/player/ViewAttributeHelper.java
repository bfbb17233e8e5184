package app.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the attributes a view was styled with, for the layout inspector (API 29+).
 */
public final class ViewAttributeHelper {
    private ViewAttributeHelper() {
    }

    public static void recordAttributes(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // saveAttributeDataForStyleable exists only from API 29; on older levels nothing is
        // recorded.
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
        }
    }
}
