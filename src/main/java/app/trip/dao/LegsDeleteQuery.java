/*
 * Shared Room DELETE statement that removes every legs row for one trip. The caller binds the trip
 * reference as the only parameter.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LegsDeleteQuery extends SharedSQLiteStatement {
  public LegsDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM legs WHERE my_trip_reference =?";
    return _query;
  }
}
