/*
 * Supplies Room with one reusable statement that replaces aemMessage for one notification: the
 * first placeholder takes the new text, the second the notificationId.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class UpdateAemMessageQuery extends SharedSQLiteStatement {
   public UpdateAemMessageQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "UPDATE notifications SET aemMessage = ? where notificationId = ?";
   }
}
