package app.player;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A shape's recorded drawing: DrawOperations that draw themselves on a canvas.
 */
public class DrawCommand {

    /** One recorded drawing step. */
    public abstract static class DrawOperation {
        /**
         * The context is passed through to each operation unchanged.
         */
        public abstract void draw(Matrix matrix, DrawContext context, int alpha, Canvas canvas);
    }
}
