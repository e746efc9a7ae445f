/*
 * Shared Room DELETE statement that clears all total_fare_table rows for one trip. The caller
 * binds the trip reference as its only parameter.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TotalFareDeleteQuery extends SharedSQLiteStatement {
  public TotalFareDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM total_fare_table WHERE my_trip_reference =?";
    return _query;
  }
}
