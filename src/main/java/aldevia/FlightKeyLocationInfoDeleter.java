/*
 * Shared Room statement that deletes each flight_location_info row whose flightKey equals the
 * bound argument; LocationInfoDaoImpl.deleteByFlightKey binds it and runs it in a transaction.
 */
package aldevia;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FlightKeyLocationInfoDeleter extends SharedSQLiteStatement {

    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM flight_location_info WHERE flightKey = ?";
    }

    public FlightKeyLocationInfoDeleter(final RoomDatabase __db) {
        super(__db);
    }
}
