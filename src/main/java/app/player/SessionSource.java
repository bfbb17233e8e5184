package app.player;

/**
 * Takes session updates; Request is what a SessionRunner is started with.
 */
public interface SessionSource {
    interface Request {
    }

    /**
     * Each update carries this source, the previous value and the new snapshot.
     */
    void dispatch(SessionUpdate update);
}
