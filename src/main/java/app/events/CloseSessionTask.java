/*
 * Closes a session when run. It asks the manager to finish it with a false flag and the stored
 * timestamp, and clears the manager's current session after that call. It then resets and commits
 * the session store and submits a StoreTask with code 2.
 */
package app.events;

import app.codec.StoreTask;

public final class CloseSessionTask implements Runnable {

   public final SessionManager owner;
   public final Session session;
   public final long timestamp;

   public CloseSessionTask(SessionManager manager, Session session, long timestamp) {
      this.session = session;
      this.timestamp = timestamp;
      this.owner = manager;
   }

   @Override
   public final void run() {
      this.owner.finish(this.session, false, this.timestamp);
      this.owner.current = null;
      SessionStore store = this.owner.appComponent.getSessionStore();
      store.reset();
      store.commit();
      store.submit(new StoreTask(store, 2, null));
   }
}
