/*
 * Sets the chain to stage 1, then appends three stages in order.
 */
package app.player;

public class DefaultStageChain extends StageChain {

  public DefaultStageChain() {
    setStage(1);
    addStage(new CountedStage(2));
    addStage(new SimpleStage());
    addStage(new CountedStage(1));
  }
}
