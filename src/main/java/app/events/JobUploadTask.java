/*
 * Runs one of two jobs, chosen by which constructor built it. Mode 0 hands an upload request and
 * callback to the dispatcher. Mode 1 logs and then finishes the job service's parameters. The
 * three Object fields hold different types in each mode and are cast back in run.
 */
package app.events;

import android.app.job.JobParameters;

public final class JobUploadTask implements Runnable {
    public final int mode;
  public final Object first;
  public final Object second;
  public final Object extra;

    public JobUploadTask(JobService service, JobContext jobContext, JobParameters parameters) {
      this.mode = 1;
      this.first = service;
      this.second = jobContext;
      this.extra = parameters;
   }

   @Override
   public final void run() {
    switch(this.mode) {
      case 0:
        UploadRequest request = (UploadRequest) this.first;
        UploadCallback callback = (UploadCallback) this.second;
        UploadContext context = (UploadContext) this.extra;
        context.dispatcher.ensureStarted();
        // A request without a session is queued by its file, and one with a session is dispatched
        // whole.
        if (request.getSession() == null) {
          context.dispatcher.enqueue(request.file, callback);
        } else {
          context.dispatcher.dispatch(request, callback);
        }

        return;
      // Any mode other than 0 lands here, though the constructors only ever set 0 or 1.
      default:
        JobService service = (JobService) this.first;
        JobContext jobContext = (JobContext) this.second;
        JobParameters parameters = (JobParameters) this.extra;
        service.getClass();
        jobContext.logger.log("AppMeasurementJobService processed last upload request.");
        ((JobCompleter) service.helper).finish(parameters);
    }
   }

  public JobUploadTask(UploadContext context, UploadRequest request, UploadCallback callback) {
    mode = 0;
    this.first = request;
    this.second = callback;
    this.extra = context;
  }
}
