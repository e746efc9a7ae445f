/*
 * Sets updatedTime on one flight_booking_recent row; the caller binds the new time to placeholder
 * 1 and the id to placeholder 2.
 */
package app.bookflight.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FlightBookingUpdateTimeQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE flight_booking_recent SET updatedTime = ? WHERE id = ?";
    }

    public FlightBookingUpdateTimeQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
