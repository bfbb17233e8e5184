/*
 * A node whose children live in a fixed array, with childCount giving how many leading slots are
 * in use.
 */
package app.player;

import java.util.ArrayList;

public class CompositeNode extends Node implements Visitable
{
    public Node[] children = new Node[4];
    public int childCount = 0;

    @Override
    public void accept(Visitor visitor)
    {
    }

    /**
     * Passes every child to childVisitor directly first. Only then does a second pass hand each
     * child to NodeUtils.visitNode, so all direct visits finish before any deeper traversal
     * starts.
     */
    public void visitChildren(ArrayList<ChildVisitor> visitor, int level, ChildVisitor childVisitor)
    {
        for (int i = 0; i < this.childCount; i++)
        {
            childVisitor.visit(this.children[i]);
        }
        for (int i2 = 0; i2 < this.childCount; i2++)
        {
            NodeUtils.visitNode(this.children[i2], level, visitor, childVisitor);
        }
    }
}
