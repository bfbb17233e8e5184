package app.player;

public class PositionedItem {
    /**
     * Fixed at construction; it never changes afterwards.
     */
    public final int position;

    public PositionedItem(int position) {
        this.position = position;
    }
}
