/*
 * Implements ViewUtilsBase by forwarding each operation straight to the matching View method, with
 * no extra logic.
 */
package app.player;

import android.graphics.Matrix;
import android.view.View;

public class ViewTransitionProxy extends ViewUtilsBase {
    @Override
    public void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        // The four edges are applied directly and can be replaced by the next layout pass.
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
    public void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        // Modifies the matrix in place to map view-local coordinates to global ones;
        // transformMatrixToLocal does the reverse.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setTransitionVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }
}
