package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class MarkSyncedQuery extends F_2 {
   public MarkSyncedQuery(w_2 database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      // Sets a fixed 1, so only notificationId is bound, and repeating it leaves the row
      // unchanged.
      return "UPDATE notifications SET isSync = 1 where notificationId = ?";
   }
}
