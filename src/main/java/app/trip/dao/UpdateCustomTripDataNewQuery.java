/*
 * Sets custom_trip_data_new on my_trips rows with a matching reference; the new value binds to
 * placeholder 1 and the reference to placeholder 2.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCustomTripDataNewQuery extends SharedSQLiteStatement {
    public UpdateCustomTripDataNewQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE my_trips SET custom_trip_data_new =? where reference = ?";
    }
}
