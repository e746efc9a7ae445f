/*
 * A shared Room statement that deletes every lounge_recent_airport row whose airportCode equals
 * the one value bound at index 1.
 */
package lounge;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class DeleteByAirportCodeQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM lounge_recent_airport WHERE airportCode = ?";
    }

    public DeleteByAirportCodeQuery(RoomDatabase database) {
        super(database);
    }
}
