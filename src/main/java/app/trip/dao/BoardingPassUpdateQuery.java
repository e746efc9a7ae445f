/*
 * Shared Room UPDATE statement that writes boarding_pass_ids on matching legs rows. Callers bind
 * the new value, then trip reference, flight number, arrival date and departure date, at positions
 * 1 to 5.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BoardingPassUpdateQuery extends SharedSQLiteStatement {
  public BoardingPassUpdateQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE legs SET boarding_pass_ids = ? WHERE my_trip_reference = ? AND flight_number =? AND arrival_date=? AND departure_date=?";
    return _query;
  }
}
