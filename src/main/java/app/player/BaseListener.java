package app.player;

public interface BaseListener {
    /**
     * Called with the Result alone; nothing else is passed.
     */
    void onResult(Result result);
}
