/*
 * Supplies Room with one reusable statement that sets isSync to 1 on the notification whose
 * notificationId is bound to its one placeholder.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class MarkSyncedQuery extends SharedSQLiteStatement {
   public MarkSyncedQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "UPDATE notifications SET isSync = 1 where notificationId = ?";
   }
}
