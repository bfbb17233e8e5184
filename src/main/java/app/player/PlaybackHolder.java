package app.player;

public class PlaybackHolder {
    /**
     * Public and mutable, and starts null until a task is set.
     */
    public Runnable pendingTask;
}
