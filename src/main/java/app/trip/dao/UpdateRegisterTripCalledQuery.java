/*
 * Sets is_register_trip_called to the constant 1 on my_trips rows whose reference equals the one
 * bound argument; this statement never sets it back to 0.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateRegisterTripCalledQuery extends SharedSQLiteStatement {
    public UpdateRegisterTripCalledQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE my_trips SET is_register_trip_called = 1 WHERE reference = ?";
    }
}
