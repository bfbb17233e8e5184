package app.player;

public interface PlayerEvents {
    /**
     * One callback: the position a source reports, as an int.
     */
    interface Listener {
        void onPositionUpdate(Object source, int position);
    }
}
