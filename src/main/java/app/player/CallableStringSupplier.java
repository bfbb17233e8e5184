/*
 * Adapts a Callable into an AbstractTask: every get() runs the callable anew and rethrows any
 * exception it raises wrapped in a RuntimeException, so callers only see unchecked failures.
 */
package app.player;

import java.util.concurrent.Callable;

public final class CallableStringSupplier
extends AbstractTask
{
   public final Callable<String> task;


   @SuppressWarnings("unchecked")
   public CallableStringSupplier
   (
      Callable         task,
      TaskOptions      options
   )
   {
      super(false, null, null);
      this.task = task;
   }

   @Override public final String get()
   {
      try
      {
         return task.call();
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
   }
}
