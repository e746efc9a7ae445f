/*
 * Supplies a shared UPDATE that flips is_favourite for the matching airport_code in
 * star_alliance_airports rather than airports.
 */
package app.airport.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class ToggleFavouriteStarAllianceStatement extends SharedSQLiteStatement {
  public ToggleFavouriteStarAllianceStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Running it twice with the same code returns the flag to where it started: 0 becomes 1, then
    // 0 again.
    final String _query = "UPDATE star_alliance_airports SET is_favourite = NOT is_favourite WHERE airport_code = ?";
    return _query;
  }
}
