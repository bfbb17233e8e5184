package app.player;

public interface StateNotifier {
    interface Callback {
        /**
         * Called with true on becoming visible and false on becoming hidden.
         */
        void onStateChanged(boolean isVisible);
    }
}
