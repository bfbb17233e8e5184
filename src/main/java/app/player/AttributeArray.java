package app.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A TypedArray of styled attributes whose colour-state-list values are loaded through
 * AppCompatResources, so that they may use theme attributes on every API level.
 */
public class AttributeArray {
    public final Context context;
    public final TypedArray typedArray;

    public AttributeArray(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * The array is obtained from the given context with this styling.
     */
    public static AttributeArray obtainStyled(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new AttributeArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    /**
     * Loaded through AppCompatResources first, so that colour lists using theme attributes resolve
     * on every API level.
     */
    public ColorStateList getColorStateList(int index) {
        int resourceId = typedArray.getResourceId(index, 0);
        // An id of 0 means the attribute holds an inline colour, not a resource.
        if (resourceId != 0) {
            ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
            if (list != null) {
                return list;
            }
        }
        // Used for inline colours, or when the AppCompat lookup gives null.
        return typedArray.getColorStateList(index);
    }
}
