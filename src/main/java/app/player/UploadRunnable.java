/*
 * Runs after an upload request is handled: it logs completion, then finishes the owning job.
 */
package app.player;

import android.app.job.JobParameters;

public final class UploadRunnable implements Runnable {
    public final LoggerHost logger;
    public final JobParameters jobParameters;
    public final JobOwner owner;

    public UploadRunnable(JobOwner appMeasurementJobService, LoggerHost logServiceClient, JobParameters jobParameters) {
        this.owner = appMeasurementJobService;
        this.logger = logServiceClient;
        this.jobParameters = jobParameters;
    }

    @Override
    public final void run() {
        JobOwner appMeasurementJobService = this.owner;
        LoggerHost logServiceClient = this.logger;
        JobParameters jobParameters = this.jobParameters;
        // Logs at info level first. Then it finishes the job on owner.service, which must be a
        // JobServiceBase for the cast, passing the stored parameters and false.
        logServiceClient.log.info("AppMeasurementJobService processed last upload request.");
        ((JobServiceBase) appMeasurementJobService.service).finishJob(jobParameters, false);
    }
}
