package app.player;

import android.graphics.Matrix;
import android.view.View;

/**
 * The view operations that transitions need; ViewTransitionProxy does them with the platform's
 * own methods.
 */
public abstract class ViewUtilsBase {
    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);

    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract float getTransitionAlpha(View view);

    /**
     * Turns the matrix from the view's local coordinates into global ones; transformMatrixToLocal
     * goes the other way.
     */
    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);

    public abstract void setTransitionVisibility(View view, int visibility);
}
