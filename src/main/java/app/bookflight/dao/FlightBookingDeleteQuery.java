/*
 * Deletes the flight_booking_recent row whose id the caller binds to the single placeholder; an id
 * with no row deletes nothing.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FlightBookingDeleteQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM flight_booking_recent WHERE id = ?";
    }

    public FlightBookingDeleteQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
