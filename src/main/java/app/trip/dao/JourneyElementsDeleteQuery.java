/*
 * Shared Room DELETE statement that removes all journey_elements rows tied to one trip reference.
 * The reference is bound at position 1.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class JourneyElementsDeleteQuery extends SharedSQLiteStatement {
  public JourneyElementsDeleteQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM journey_elements WHERE my_trip_reference =?";
    return _query;
  }
}
