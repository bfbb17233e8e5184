/*
 * Handles an uncaught exception by logging it, submitting a report task to the controller's
 * executor and blocking until that task completes, so the report is written before the handler
 * returns.
 */
package app.player;

import java.util.Date;

public class CrashHandler implements ExceptionHandling.Listener
{
  public final CrashController controller;

  public CrashHandler(CrashController controller)
  {
    this.controller = controller;
  }

  @Override public void uncaughtException(ErrorContext reportType, Thread thread, Throwable exception)
  {
    CrashController controller = this.controller;
    // Locking on the controller makes concurrent crashes submit and await their reports one at a
    // time.
    synchronized (controller)
    {
      Logger.INSTANCE.info("Crashlytics is handling uncaught exception \"" + exception + "\" from thread " + thread.getName());
      Date currentTime = new Date();
      AuthTask submitForFlush = controller.executor.submit(new ReportTask(controller, currentTime, exception, thread, reportType));
      try
      {
        // Exceptions raised while waiting are swallowed so crash handling does not throw them.
        TaskUtils.await(submitForFlush);
      }
      catch (Exception ignored)
      {
      }
    }
  }
}
