/*
 * Captures two sessions, a timestamp and a retry flag so that SessionManager.process can run
 * later, on whatever thread executes this Runnable.
 */
package app.events;

public final class DeferredSessionTask implements Runnable {

   public final SessionManager owner;
   public final Session first;
   public final Session second;
   public final long timestamp;
   public final boolean retry;

   public DeferredSessionTask(SessionManager manager, Session first, Session second, long timestamp, boolean retry) {
      this.first = first;
      this.second = second;
      this.timestamp = timestamp;
      this.retry = retry;
      this.owner = manager;
   }

   @Override
   public final void run() {
      // The fifth argument is always null from this task.
      this.owner.process(this.first, this.second, this.timestamp, this.retry, null);
   }
}
