/*
 * Shared Room DELETE statement that removes every pax_table row for one trip reference, bound at
 * position 1.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaxTableDeleteQuery extends SharedSQLiteStatement {
  public PaxTableDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM pax_table WHERE my_trip_reference =?";
    return _query;
  }
}
