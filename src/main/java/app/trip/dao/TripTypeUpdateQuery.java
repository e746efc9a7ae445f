/*
 * Shared Room UPDATE that changes trip_type on the my_trips row with a given reference. Position 1
 * takes the new type and position 2 the reference.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TripTypeUpdateQuery extends SharedSQLiteStatement {
  public TripTypeUpdateQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE my_trips SET trip_type = ? WHERE reference = ?";
    return _query;
  }
}
