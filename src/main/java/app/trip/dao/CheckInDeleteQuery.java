/*
 * Shared Room DELETE statement that clears every check_in_table row for one trip. The caller binds
 * that trip's reference at position 1.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CheckInDeleteQuery extends SharedSQLiteStatement {
  public CheckInDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM check_in_table WHERE my_trip_reference =?";
    return _query;
  }
}
