/*
 * Stores aircraft tail numbers in wifi_enabled_air_crafts and checks whether a given tail number
 * is listed. insertAirCrafts and deleteAllAirCrafts each hand a Callable to Room's transactional
 * executor. deleteAndInsertWifiEnabledAirCraft runs the interface's default body inside
 * withTransaction through DeleteAndInsertLambda. hasWifiAvailableForAirCraft runs a
 * non-transactional existence query that carries a cancellation signal.
 */
package app.flightstatus.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.WifiEnabledAirCrafts;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class WifiEnabledAirCraftsDaoImpl implements WifiEnabledAirCraftsDao {
    public final RoomDatabase database;

    public final WifiEnabledAirCraftsInsertAdapter insertionAdapter;

    public final WifiEnabledAirCraftsDeleteQuery deleteAdapter;

    public WifiEnabledAirCraftsDaoImpl(@NonNull final AIDataBase database) {
        this.database = database;
        this.insertionAdapter = new WifiEnabledAirCraftsInsertAdapter(database);
        this.deleteAdapter = new WifiEnabledAirCraftsDeleteQuery(database);
    }

    @Override
    public Object insertAirCrafts(final List<WifiEnabledAirCrafts> airCrafts,
            final Continuation<? super Unit> $completion) {
        // Also called from the default deleteAndInsertWifiEnabledAirCraft body.
        return CoroutinesRoom.execute(database, true, new InsertAirCraftsCallable(this, airCrafts), $completion);
    }

    @Override
    public Object deleteAndInsertWifiEnabledAirCraft(final List<WifiEnabledAirCrafts> airCrafts,
            final Continuation<? super Unit> $completion) {
        // DAO calls made by the default body while inside withTransaction join this one
        // transaction, so they commit or roll back together.
        return RoomDatabaseKt.withTransaction(database, new DeleteAndInsertLambda(this, airCrafts), $completion);
    }

    public Object deleteAllAirCrafts(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new DeleteAllAirCraftsCallable(this), $completion);
    }

    @Override
    public Object hasWifiAvailableForAirCraft(final String tailNumber,
            final Continuation<? super Boolean> $completion) {
        // EXISTS returns a single row holding 1 or 0. With COLLATE NOCASE, "ab12" matches a stored
        // "AB12".
        final String _sql = "SELECT EXISTS(SELECT 1 FROM wifi_enabled_air_crafts WHERE tail_number = ? COLLATE NOCASE)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // tailNumber is bound to placeholder 1, and the returned signal is passed to execute
        // below.
        final CancellationSignal _cancellationSignal = com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder.bindCancellationSignal(_statement, 1, tailNumber);
        final Callable<Boolean> _callable = new Callable<Boolean>() {
            @Override
            @NonNull
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        // Any nonzero value counts as true, and a missing row is treated as false.
                        _result = _tmp != 0;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This statement serves a single query, so it is released as soon as the
                    // cursor closes.
                    _statement.release();
                }
            }
        };
        // false runs the query off the transaction path.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, (Callable)_callable, $completion);
    }
}
