/*
 * Supplies Room with one reusable statement that sets isRead for one notification: the first
 * placeholder takes the value, the second the notificationId.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class UpdateReadQuery extends SharedSQLiteStatement {
   public UpdateReadQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "UPDATE notifications SET isRead = ? where notificationId = ?";
   }
}
