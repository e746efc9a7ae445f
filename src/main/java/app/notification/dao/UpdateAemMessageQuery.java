package app.notification.dao;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

public final class UpdateAemMessageQuery extends F_2 {
   public UpdateAemMessageQuery(w_2 database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      // The message binds first and notificationId second; an unknown id changes no rows.
      return "UPDATE notifications SET aemMessage = ? where notificationId = ?";
   }
}
