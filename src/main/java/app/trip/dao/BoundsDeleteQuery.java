/*
 * Shared Room DELETE statement that removes every bounds row belonging to one trip. The caller
 * binds the trip reference at position 1 before executing it.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BoundsDeleteQuery extends SharedSQLiteStatement {
  public BoundsDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM bounds WHERE my_trip_reference =?";
    return _query;
  }
}
