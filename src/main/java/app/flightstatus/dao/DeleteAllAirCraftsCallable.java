/*
 * Deletes every row of wifi_enabled_air_crafts in one write transaction, using the DAO's shared
 * delete statement and database. The statement is acquired before the transaction begins. It is
 * released in the outer finally, so it returns to its shared slot whether the delete succeeds or
 * throws.
 */
package app.flightstatus.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllAirCraftsCallable implements Callable<Unit> {

    public final WifiEnabledAirCraftsDaoImpl dao;

    public DeleteAllAirCraftsCallable(WifiEnabledAirCraftsDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public Unit call() {
        WifiEnabledAirCraftsDaoImpl wifiEnabledAirCraftsDaoImpl = this.dao;
        SharedSQLiteStatement deleteAdapter = wifiEnabledAirCraftsDaoImpl.deleteAdapter;
        RoomDatabase database = wifiEnabledAirCraftsDaoImpl.database;
        SupportSQLiteStatement stmt = deleteAdapter.acquire();

        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // If success is not marked, endTransaction rolls the delete back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAdapter.release(stmt);
        }
    }
}
