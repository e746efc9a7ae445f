/*
 * Keeps the ten most recently updated bookings and deletes the rest: LIMIT -1 means no limit and
 * OFFSET 10 skips the newest ten, so 13 rows lose the 3 oldest.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FlightBookingTrimQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM flight_booking_recent WHERE id IN (SELECT id FROM flight_booking_recent ORDER BY updatedTime DESC LIMIT -1 OFFSET 10)";
    }

    public FlightBookingTrimQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
