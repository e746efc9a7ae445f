/*
 * Supplies a reusable statement that deletes the recent-search rows whose recentID is bound to its
 * single placeholder. Callers acquire it, bind index 1, run it and release it.
 */
package app.flightstatus.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class RecentFlightStatusDeleteQuery extends SharedSQLiteStatement {
    public RecentFlightStatusDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM flight_status_recent_search WHERE recentID = ?";
    }

}
