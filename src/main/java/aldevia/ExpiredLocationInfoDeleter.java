/*
 * Shared Room statement that deletes flight_location_info rows whose expiresAt is at or before the
 * single bound argument; LocationInfoDaoImpl.deleteExpired binds and runs it.
 */
package aldevia;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExpiredLocationInfoDeleter extends SharedSQLiteStatement {
    @NonNull
    @Override
    public final String createQuery() {
        return "DELETE FROM flight_location_info WHERE expiresAt <= ?";
    }

    public ExpiredLocationInfoDeleter(final RoomDatabase __db) {
        super(__db);
    }
}
