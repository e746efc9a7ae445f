/*
 * A shared statement that keeps the five newest lounge_recent_airport rows by currentDate and
 * deletes the rest. LIMIT -1 with OFFSET 5 selects every row after the fifth, so a table of eight
 * rows loses three.
 */
package lounge;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class DeleteOldEntriesQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM lounge_recent_airport WHERE airportCode IN (SELECT airportCode FROM lounge_recent_airport ORDER BY currentDate DESC LIMIT -1 OFFSET 5)";
    }

    public DeleteOldEntriesQuery(RoomDatabase database) {
        super(database);
    }
}
