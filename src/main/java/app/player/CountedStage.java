package app.player;

public class CountedStage extends SimpleStage {
    /**
     * Fixed at construction. Nothing here rejects zero or negative values.
     */
    public final int count;

    public CountedStage(int count) {
        this.count = count;
    }
}
