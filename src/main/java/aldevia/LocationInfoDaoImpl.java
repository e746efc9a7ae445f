/*
 * Room data-access implementation for the flight_location_info table. Some reads return a Flow,
 * built by CoroutinesRoom.createFlow around a pooled query and a Callable that reruns when the
 * table changes; the others run at once on the calling thread and release their query themselves.
 * Writes use statement objects made in the constructor. Inserts go through
 * LocationInfoInsertAdapter inside a transaction; the two deletes acquire a shared statement, bind
 * the key, run it in a transaction and release it. The converter field is shared with the insert
 * adapter and the list query for the locations JSON column.
 */
package aldevia;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem;
import com.solvotia.airindia.ui.features.flightstatus.data.local.FlightDetailsConverter;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LocationInfoDaoImpl implements LocationInfoDao {

    public final RoomDatabase database;

    public final LocationInfoInsertAdapter insertAdapter;

    public final FlightDetailsConverter converter = new FlightDetailsConverter();

    public final ExpiredLocationInfoDeleter deleteExpiredAdapter;

    public final FlightKeyLocationInfoDeleter deleteByFlightKeyAdapter;

    public LocationInfoDaoImpl(@NonNull AIDataBase database) {
        this.database = database;
        // The insert adapter gets this instance so its bind can reach the converter field.
        this.insertAdapter = new LocationInfoInsertAdapter(this, database);
        this.deleteExpiredAdapter = new ExpiredLocationInfoDeleter(database);
        this.deleteByFlightKeyAdapter = new FlightKeyLocationInfoDeleter(database);
    }

    @Override
    public Object insert(LocationInfoItem locationInfoItem, Continuation<? super Unit> continuation) {
        // The true flag has Room run the callable as transactional work; the callable also opens
        // its own transaction, and endTransaction in finally rolls back if insert throws before
        // setTransactionSuccessful.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(locationInfoItem);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            }
        }, continuation);
    }

    @Override
    public Flow getByFlightKey(String flightKey) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final StringBuilder str = new StringBuilder("SELECT * FROM flight_location_info where flightKey = ?");
        final int argCount = 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str.toString(), argCount);
        int flightKeyIndex = 1;
        // Bind indices start at 1, matching the single ? in the SQL.
        query.bindString(flightKeyIndex, flightKey);
        final String[] tables = new String[]{"flight_location_info"};
        // The query is not released here: the Flow reruns LocationInfoQuery on each change to the
        // listed table, and that class releases it in finalize.
        return CoroutinesRoom.createFlow(database, false, tables, new LocationInfoQuery(this, query));
    }

    @Override
    public ArrayList getLastUpdatedAtByFlightKey(String flightKey) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final StringBuilder str = new StringBuilder("SELECT lastUpdatedAt FROM flight_location_info where flightKey = ?");
        final int argCount = 1;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(str.toString(), argCount);
        int flightKeyIndex = 1;
        statement.bindString(flightKeyIndex, flightKey);
        // Room's check that this blocking read is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String string;
                // Only lastUpdatedAt is selected, so it is column 0; NULL values are kept as null
                // entries.
                if (_cursor.isNull(0)) {
                    string = null;
                } else {
                    string = _cursor.getString(0);
                }

                arrayList.add(string);
            }
        } finally {
            _cursor.close();
            // Released right after one use, unlike the Flow queries, since the cursor is fully
            // read here.
            statement.release();
        }
        return arrayList;
    }

    @Override
    public Flow getLastLocalUpdatedAtByFlightKey(String flightKey) {
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final StringBuilder str = new StringBuilder("SELECT lastLocalUpdatedAt FROM flight_location_info where flightKey = ?");
        final int argCount = 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str.toString(), argCount);
        int flightKeyIndex = 1;
        query.bindString(flightKeyIndex, flightKey);
        final String[] tables = new String[]{"flight_location_info"};
        return CoroutinesRoom.createFlow(database, false, tables, new LastLocalUpdatedAtQuery(this, query));
    }

    @Override
    public void deleteByFlightKey(String flightKey) {
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleter = deleteByFlightKeyAdapter;
        final SupportSQLiteStatement stmt = deleter.acquire();
        int flightKeyIndex = 1;
        stmt.bindString(flightKeyIndex, flightKey);

        // The outer finally returns the statement to the shared adapter even if the transaction
        // fails.
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is ignored; zero matches is not an error.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleter.release(stmt);
        }

    }

    @Override
    public void deleteExpired(String currentStringDate) {
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleter = deleteExpiredAdapter;
        final SupportSQLiteStatement stmt = deleter.acquire();
        int currentStringDateIndex = 1;
        // The date is bound as text and compared by expiresAt <= ?, so rows expiring at or before
        // it are removed.
        stmt.bindString(currentStringDateIndex, currentStringDate);

        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleter.release(stmt);
        }
    }

}
