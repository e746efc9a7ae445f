package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class UpdateReadQuery extends F_2 {
   public UpdateReadQuery(w_2 database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      // The new isRead value binds first and notificationId second; an unknown id changes nothing.
      return "UPDATE notifications SET isRead = ? where notificationId = ?";
   }
}
