/*
 * Supplies Room with one reusable statement that deletes every notification whose expiresAt is at
 * or before the value bound to its single placeholder.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class DeleteExpiredQuery extends SharedSQLiteStatement {
   public DeleteExpiredQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "DELETE FROM notifications WHERE expiresAt <= ?";
   }
}
