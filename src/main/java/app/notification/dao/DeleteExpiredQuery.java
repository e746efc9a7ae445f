package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class DeleteExpiredQuery extends F_2 {
   public DeleteExpiredQuery(w_2 database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      // Uses <=, so a row whose expiresAt equals the bound value is also deleted.
      return "DELETE FROM notifications WHERE expiresAt <= ?";
   }
}
