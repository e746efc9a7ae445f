/*
 * Hands out the shared objects held by one AppComponent, reading the field anew on each call, so
 * nothing is cached here. Store and registry pass through AppComponent.checkPresent, and job
 * context and pending flusher pass through AppComponent.checkInitialized, before they are returned
 * or used.
 */
package app.events;

import android.content.Context;

public class AppServices implements AppComponentProvider {

   public final AppComponent appComponent;

   public AppServices(AppComponent appComponent) {
      Tb.p_2.i(appComponent);
      this.appComponent = appComponent;
   }

   @Override
   public final ac.d_2 getClock() {
      return this.appComponent.clock;
   }

   @Override
   public final Context getContext() {
      return this.appComponent.context;
   }

   @Override
   public final AppUtils getUtils() {
      return this.appComponent.utils;
   }

   /**
    * Returns the dispatcher field with no check, unlike getStore and getRegistry.
    */
   public final Dispatcher getDispatcher() {
      return this.appComponent.dispatcher;
   }

   public final Store getStore() {
      Store store = this.appComponent.store;
      AppComponent.checkPresent(store);
      return store;
   }

   public final Registry getRegistry() {
      Registry registry = this.appComponent.registry;
      AppComponent.checkPresent(registry);
      return registry;
   }

   /**
    * Fetches the flusher the same way as getPendingFlusher, so the check runs before flush is
    * called.
    */
   public void flushPending() {
      PendingFlusher flusher = this.appComponent.pendingFlusher;
      AppComponent.checkInitialized(flusher);
      flusher.flush();
   }

   @Override
   public final JobContext getJobContext() {
      JobContext jobContext = this.appComponent.jobContext;
      AppComponent.checkInitialized(jobContext);
      return jobContext;
   }

   @Override
   public final PendingFlusher getPendingFlusher() {
      PendingFlusher flusher = this.appComponent.pendingFlusher;
      AppComponent.checkInitialized(flusher);
      return flusher;
   }
}
