/*
 * Writes a list of WifiEnabledAirCrafts through the DAO's shared insert adapter inside one
 * transaction. If the insert throws, the transaction ends without being marked successful, so rows
 * from this call are rolled back together.
 */
package app.flightstatus.dao;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAirCraftsCallable implements Callable<Unit> {
    public final List airCrafts;

    public final WifiEnabledAirCraftsDaoImpl dao;

    public InsertAirCraftsCallable(WifiEnabledAirCraftsDaoImpl wifiEnabledAirCraftsDaoImpl, List list) {
        this.dao = wifiEnabledAirCraftsDaoImpl;
        this.airCrafts = list;
    }

    @Override
    @NonNull
    public Unit call() {
        WifiEnabledAirCraftsDaoImpl wifiEnabledAirCraftsDaoImpl = this.dao;
        RoomDatabase database = wifiEnabledAirCraftsDaoImpl.database;

        database.beginTransaction();
        try {
            WifiEnabledAirCraftsInsertAdapter insertAdapter = wifiEnabledAirCraftsDaoImpl.insertionAdapter;
            // Each element goes through the adapter's INSERT OR REPLACE, so a row that conflicts
            // with an existing one replaces it.
            insertAdapter.insert(airCrafts);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
