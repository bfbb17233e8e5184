package app.player;

/** A launch of a target, which has a state when it was launched before. */
public class LaunchRequest {
    public final Target target;

    public LaunchRequest(Target target) {
        this.target = target;
    }

    public interface Target {
        /**
         * A state is present when the target was launched before.
         */
        Object getState();
    }
}
