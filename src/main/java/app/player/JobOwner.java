package app.player;

/** Owner of the job service. */
public class JobOwner {
    public final JobServiceBase service;

    /**
     * The service is held as passed.
     */
    public JobOwner(JobServiceBase service) {
        this.service = service;
    }
}
