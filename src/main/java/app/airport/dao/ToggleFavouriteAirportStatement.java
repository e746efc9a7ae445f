/*
 * Supplies the shared UPDATE that flips is_favourite on the airports row with a given
 * airport_code. It is reused through acquire and release.
 */
package app.airport.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class ToggleFavouriteAirportStatement extends SharedSQLiteStatement {
  public ToggleFavouriteAirportStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // NOT turns 1 into 0 and 0 into 1, while a NULL flag stays NULL. A code with no row updates
    // nothing.
    final String _query = "UPDATE airports SET is_favourite = NOT is_favourite WHERE airport_code = ?";
    return _query;
  }
}
