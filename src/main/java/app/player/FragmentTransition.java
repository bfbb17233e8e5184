package app.player;

/**
 * A fragment's enter or exit transition.
 */
public class FragmentTransition {

    /** Completion of one transition effect. */
    public interface TransitionState {
        /**
         * Signals that one enter or exit effect has finished.
         */
        void complete();
    }
}
