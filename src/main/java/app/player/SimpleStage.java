package app.player;

/**
 * Has no state; StageChain only keeps instances of it in order.
 */
public class SimpleStage {
}
