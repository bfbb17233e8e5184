/*
 * Draw operation that holds a list of child operations and draws them in list order onto one
 * canvas.
 */
package app.player;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public class GroupDrawCommand extends DrawCommand.DrawOperation {

    public final List<DrawCommand.DrawOperation> drawCommands;
    public final Matrix matrix;

    public GroupDrawCommand(DrawCommand owner, List<DrawCommand.DrawOperation> drawCommands, Matrix matrix) {
        super();
        this.drawCommands = drawCommands;
        this.matrix = matrix;
    }

    @Override
    public void draw(Matrix matrix, DrawContext context, int alpha, Canvas canvas) {
        // Each child gets the group's stored matrix, not the matrix argument, along with the same
        // context, alpha and canvas; an empty list draws nothing.
        for (DrawCommand.DrawOperation drawCommand : drawCommands) {
            drawCommand.draw(this.matrix, context, alpha, canvas);
        }
    }
}
