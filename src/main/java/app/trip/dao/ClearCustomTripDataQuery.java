/*
 * Clears custom_trip_data on each my_trips row whose reference matches the single bound argument,
 * leaving other columns alone.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearCustomTripDataQuery extends SharedSQLiteStatement {
    public ClearCustomTripDataQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE my_trips SET custom_trip_data =null where reference = ?";
    }
}
