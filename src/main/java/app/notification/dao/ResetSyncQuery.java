package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class ResetSyncQuery extends F_2 {
   public ResetSyncQuery(w_2 database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      // Only rows already at 1 are touched, and the statement takes no parameters.
      return "UPDATE notifications SET  isSync = 0 where isSync = 1";
   }
}
