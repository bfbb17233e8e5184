package app.player;

/** Told when a job fails. */
public interface FailureCallback {
    /**
     * Given the exception that made the job fail.
     */
    void onFailure(Exception exception);
}
