package app.player;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** A job service that can end a job. */
public abstract class JobServiceBase extends JobService {
    /**
     * With reschedule true, the system runs the job again later.
     */
    public void finishJob(JobParameters params, boolean reschedule) {
        jobFinished(params, reschedule);
    }
}
