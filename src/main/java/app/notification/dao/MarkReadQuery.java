/*
 * Holds the SQL for the shared read-flag update: the first argument is the new read value and the
 * second is the id of the row to change.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class MarkReadQuery extends SharedSQLiteStatement {
  public MarkReadQuery(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "UPDATE offer_notification SET read = ? where id = ?";
  }
}
