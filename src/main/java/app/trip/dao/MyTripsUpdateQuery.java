/*
 * Shared Room UPDATE of a my_trips row chosen by reference. Bind positions 1 to 9 take last_name,
 * trip_type, message_string, last_modified_time, Booking_status, is_ttt_pnr,
 * expiration_date_time_utc, is_payment_pending, then reference.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MyTripsUpdateQuery extends SharedSQLiteStatement {
  public MyTripsUpdateQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE my_trips SET last_name =?, trip_type =?,message_string =?,last_modified_time =?,Booking_status =?, is_ttt_pnr =?,expiration_date_time_utc =?, is_payment_pending =? WHERE reference = ?";
    return _query;
  }
}
