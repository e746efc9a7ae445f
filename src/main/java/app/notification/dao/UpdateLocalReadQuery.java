package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class UpdateLocalReadQuery extends F_2 {
   public UpdateLocalReadQuery(w_2 database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      // The value binds first and notificationId second; an unknown id changes no rows.
      return "UPDATE notifications SET isLocalRead = ? where notificationId = ?";
   }
}
