/*
 * Deletes weather_data rows matching all three values, bound in order as airport code, date and
 * hour; a row differing in any one stays.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWeatherDataQuery extends SharedSQLiteStatement {
    public DeleteWeatherDataQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM weather_data WHERE airportCode =? AND date =? AND hour =?";
    }
}
