package app.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages in the order they were added, and the number of the current one.
 */
public class StageChain {
    public final List<SimpleStage> stages = new ArrayList<>();
    /**
     * Set directly by setStage; nothing checks it against the number of stages.
     */
    public int stage;

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void addStage(SimpleStage simpleStage) {
        stages.add(simpleStage);
    }
}
