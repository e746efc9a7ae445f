/*
 * Shared Room DELETE statement that removes the my_trips row or rows whose reference equals the
 * single bound parameter.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MyTripsDeleteQuery extends SharedSQLiteStatement {
  public MyTripsDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM my_trips WHERE reference =?";
    return _query;
  }
}
