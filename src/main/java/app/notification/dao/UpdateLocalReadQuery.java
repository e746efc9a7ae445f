/*
 * Supplies Room with one reusable statement that sets isLocalRead for one notification: the first
 * placeholder takes the value, the second the notificationId.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class UpdateLocalReadQuery extends SharedSQLiteStatement {
   public UpdateLocalReadQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "UPDATE notifications SET isLocalRead = ? where notificationId = ?";
   }
}
