/*
 * Shared Room UPDATE that sets custom_trip_data_new on the my_trips row with a given reference.
 * Position 1 takes the new value and position 2 the reference.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomTripDataUpdateQuery extends SharedSQLiteStatement {
  public CustomTripDataUpdateQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "Update my_trips set custom_trip_data_new =? where reference = ?";
    return _query;
  }
}
