package app.player;

public interface Callbacks {
    interface Callback {
        /**
         * The single method lets a lambda implement this callback.
         */
        void onResult(Result result);
    }
}
