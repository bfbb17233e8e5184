/*
 * Animatable property that sets one alpha on every child of a view group, keeping the last value
 * in a view tag because the group has no field for it; the shared CHILDREN_ALPHA instance can be
 * given to property animators.
 */
package app.player;

import android.util.Property;
import android.view.ViewGroup;

import com.pablofury.neutro.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String str) {
        super(Float.class, str);
    }

    @Override // android.util.Property
    public Float get(ViewGroup object) {
        Float f = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reports fully opaque, 1.0.
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override // android.util.Property
    public void set(ViewGroup object, Float number) {
        float floatValue = number.floatValue();
        object.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = object.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Only the children present now are changed; children added later keep their own alpha
            // until the next set.
            object.getChildAt(i).setAlpha(floatValue);
        }
    }
}
