/*
 * Declares one setter through which callers hand a shape appearance model to an implementer.
 */
package app.player;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
