/*
 * Supplies Room with one reusable statement that sets isSync back to 0 on every row where it is 1,
 * leaving other rows untouched.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class ResetSyncQuery extends SharedSQLiteStatement {
   public ResetSyncQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "UPDATE notifications SET  isSync = 0 where isSync = 1";
   }
}
