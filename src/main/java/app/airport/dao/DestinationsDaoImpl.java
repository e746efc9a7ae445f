/*
 * Caches and looks up the destinations known for one origin airport code. insert hands an
 * OriginBasedDestinationsInsertCallable to Room's coroutine executor and suspends until it
 * finishes. getByOriginAirportCode runs a blocking query on the caller's thread and rebuilds the
 * destination list from a JSON text column with Gson. The insertionAdapter is built once in the
 * constructor with a reference back to this object, and insert work uses it.
 */
package app.airport.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.core.data.local.helper.OriginBasedDestinationsListType;
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.google.gson.Gson;

public final class DestinationsDaoImpl implements OriginBasedDestinationsDao {
    public final RoomDatabase database;

    public final OriginBasedDestinationsInsertAdapter insertionAdapter;

    public final Converter converter = new Converter();

    public DestinationsDaoImpl(@NonNull final AIDataBase database) {
        this.database = database;
        this.insertionAdapter = new OriginBasedDestinationsInsertAdapter(this, database);
    }

    @Override
    public Object insert(final OriginBasedDestinations destinations,
                         final Continuation<? super Unit> $completion) {
        // The true argument marks the work as transactional, so Room runs the callable on its
        // transaction dispatcher and resumes $completion with its result.
        return CoroutinesRoom.execute(database, true, new OriginBasedDestinationsInsertCallable(this, destinations), $completion);
    }

    @Override
    public OriginBasedDestinations getByOriginAirportCode(final String originAirportCode) {
        final String _sql = "SELECT * FROM origin_based_destinations WHERE origin_airport_code=?";
        // The query has one placeholder, so it gets one bind slot. The pooled statement must be
        // returned, which the finally block does after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, originAirportCode);
        // Throws if this blocking call is made from inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Name lookups throw when a column is absent, rather than reading from a wrong index.
            final int _cursorIndexOfOriginAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_airport_code");
            final int _cursorIndexOfDestinationData = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_data");
            final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_time");
            final OriginBasedDestinations _result;
            // Only the first matching row is read, and any later rows with the same code are
            // ignored. No match returns null instead of an object.
            if (_cursor.moveToFirst()) {
                final String _tmpOriginAirportCode;
                _tmpOriginAirportCode = _cursor.getString(_cursorIndexOfOriginAirportCode);
                List _tmpDestinationData = null;
                final String _tmp;
                // A SQL NULL column leaves _tmp null, and Gson returns null for null input, so the
                // list stays null.
                if (_cursor.isNull(_cursorIndexOfDestinationData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDestinationData);
                }
                // Unparsable JSON leaves the destination list null
                try {
                    // The type object gives Gson the full generic list type, so the JSON is parsed
                    // as that list type rather than as an untyped value.
                    final Type _listType = new OriginBasedDestinationsListType().getType();
                    _tmpDestinationData = (List) new Gson().fromJson(_tmp, _listType);
                } catch (Exception e) {
                }
                final long _tmpLastUpdatedTime;
                _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
                _result = new OriginBasedDestinations(_tmpOriginAirportCode,_tmpDestinationData,_tmpLastUpdatedTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before its statement goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
