/*
 * Supplies the SQL for the shared delete statement, which removes every offer_notification row
 * whose expires_at is less than or equal to the bound string.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class DeleteExpiredOfferNotificationsQuery extends SharedSQLiteStatement {
  public DeleteExpiredOfferNotificationsQuery(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM offer_notification WHERE expires_at <= ?";
  }
}
