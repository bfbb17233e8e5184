package app.player;

public interface Releasable {
    /**
     * Frees what the implementation holds.
     */
    void release();
}
