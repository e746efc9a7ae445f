/*
 * Supplies a reusable statement with no placeholders that deletes every row of
 * wifi_enabled_air_crafts. DeleteAllAirCraftsCallable acquires it, runs it inside a transaction
 * and releases it.
 */
package app.flightstatus.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class WifiEnabledAirCraftsDeleteQuery extends SharedSQLiteStatement {

    public WifiEnabledAirCraftsDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM wifi_enabled_air_crafts";
    }

}
