package app.player;

/** The resume prompt's link back to the lookup that opened it, and so to its player. */
public final class ResumeDialogCallback {
    /**
     * Kept so the prompt's choices can reach the lookup's player.
     */
    public final LoadResumePositionTask task;

    public ResumeDialogCallback(LoadResumePositionTask task) {
        this.task = task;
    }
}
