/*
 * Looks up one key in the dispatcher's repository when called. It starts the dispatcher first and
 * passes the repository through Validation.requireValid before getByKey.
 */
package app.events;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {

   public final UploadContext owner;
   public final String key;

   public FetchTask(UploadContext owner, String key) {
      this.key = key;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      UploadContext ctx = this.owner;
      ctx.dispatcher.ensureStarted();
      Repository repository = ctx.dispatcher.repository;
      Validation.requireValid(repository);
      return repository.getByKey(this.key);
   }
}
