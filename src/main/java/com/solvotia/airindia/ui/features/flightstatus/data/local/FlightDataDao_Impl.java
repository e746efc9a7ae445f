/*
 * Persists flight-status records in the SQLite table flight_details through Room and reads them
 * back as FlightData objects. Writes (insert-or-replace, deletes, follow-flag update) run as
 * suspend calls inside a database transaction, while reads come as one-shot suspend calls, one
 * blocking lookup, or Flows that re-run their query whenever flight_details changes. The nested
 * flight list is stored as one text column, turned into a string on write and parsed back on read
 * by a single FlightDetailsConverter. Every read maps the seven columns into FlightData in the
 * same order the insert binds them.
 */
package com.solvotia.airindia.ui.features.flightstatus.data.local;

import consent.ui.RememberHelper;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight;
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method shares the one RoomDatabase, so all transactions, pooled queries and table-change
 * notifications go through it.
 */
public final class FlightDataDao_Impl implements FlightDataDao {
  /**
   * Database that owns the connection, the transactions and the table invalidation used by the
   * Flow queries.
   */
  private final RoomDatabase __db;

  /**
   * Turns one FlightData into an INSERT OR REPLACE row, binding its seven fields to the
   * statement's placeholders.
   */
  private final EntityInsertionAdapter<FlightData> __insertionAdapterOfFlightData;

  /**
   * One converter instance serves both directions: the flights list becomes the text of the
   * flights column on insert and is parsed back from it on each row read.
   */
  private final FlightDetailsConverter __flightDetailsConverter = new FlightDetailsConverter();

  /**
   * Reusable compiled DELETE keyed on flight number, date and flight type; callers must acquire it
   * and release it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFlightDetail;

  /**
   * Reusable compiled UPDATE that sets the follow flag for one flightId; callers must acquire it
   * and release it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsFollow;

  /**
   * Only the SQL text is set up here; each statement object is compiled by Room on first acquire
   * or insert, not in this constructor.
   */
  public FlightDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightData = new EntityInsertionAdapter<FlightData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row clashing on a key or unique constraint is deleted and replaced
        // whole, so all seven columns, including is_follow, take the new entity's values.
        return "INSERT OR REPLACE INTO `flight_details` (`flights`,`date`,`lastUpdatedLocalTime`,`flightType`,`flightId`,`flightNumber`,`is_follow`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FlightData entity) {
        // The flight list is stored as text; a null result from the converter is written as SQL
        // NULL rather than as a string.
        final String _tmp = __flightDetailsConverter.fromFlightListToString(entity.getFlights());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // Date, last-update time and flight type may be absent, so each gets NULL when the entity
        // holds null.
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getLastUpdatedLocalTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getLastUpdatedLocalTime());
        }
        if (entity.getFlightType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFlightType());
        }
        // flightId and flightNumber are bound with no null branch, so the entity is expected to
        // always carry both.
        statement.bindString(5, entity.getFlightId());
        statement.bindString(6, entity.getFlightNumber());
        // SQLite has no boolean type, so the follow flag is stored as 1 for true and 0 for false;
        // the read paths treat any nonzero value as true.
        final int _tmp_1 = entity.isFollow() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteFlightDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The date comparison is an exact string match, so a caller's date must use the same
        // format as the stored date column.
        final String _query = "DELETE FROM flight_details where flightNumber = ? and date= ? and flightType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsFollow = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches only existing rows; a flightId with no row changes nothing and inserts nothing.
        final String _query = "UPDATE flight_details SET is_follow = ? WHERE flightId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the row is written; passing true makes Room run the callable on its transaction
   * executor.
   */
  @Override
  public Object insertOrUpdateFlight(final FlightData flightData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The explicit transaction wraps the insert so a failure rolls it back; endTransaction in
        // finally commits only if setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
          // An existing row with the same key is replaced (see the INSERT OR REPLACE query), so
          // this both inserts and updates.
          __insertionAdapterOfFlightData.insert(flightData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The flightPhase argument is bound to the flightType column, the third placeholder.
   */
  @Override
  public Object deleteFlightDetail(final String flightNumber, final String date,
      final String flightPhase, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The shared statement is taken here and given back in the outer finally, so it is
        // released even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFlightDetail.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, flightNumber);
        _argIndex = 2;
        _stmt.bindString(_argIndex, date);
        _argIndex = 3;
        _stmt.bindString(_argIndex, flightPhase);
        // Arguments are bound before the transaction opens; the inner finally ends the
        // transaction, the outer one frees the statement.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Without this release the shared statement would stay marked in use and later acquires
          // would have to compile a new one.
          __preparedStmtOfDeleteFlightDetail.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose flightId is in the list, in one statement and one transaction.
   */
  @Override
  public Object deleteFlightDetailsWithFlightIds(final List<String> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // SQL is assembled per call because the number of placeholders depends on the list size,
        // so this statement cannot be a shared prepared one.
        final StringBuilder _stringBuilder = RememberHelper.createStringBuilder("DELETE FROM flight_details WHERE flightId IN (");
        final int _inputSize = ids.size();
        // Appends one comma-separated placeholder per id; for ids [A, B, C] the text ends as "IN
        // (?,?,?)", and an empty list adds no placeholders.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh each call, since its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are 1-based, so the first id binds to index 1 and the third to index 3,
        // matching the order of the list.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of all rows in flight_details, returned as a list that is empty when the table
   * has no rows.
   */
  @Override
  public Object getAllFlightStatus(final Continuation<? super List<FlightData>> $completion) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM flight_details";
    // Takes a pooled query object with zero arguments; it is returned to the pool in the finally
    // block after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlightData>>() {
      @Override
      @NonNull
      public List<FlightData> call() {
        // Runs on a Room background executor, not in a transaction, because the second execute
        // argument is false.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // instead of silently reading the wrong field.
          final int _cursorIndexOfFlights = CursorUtil.getColumnIndexOrThrow(_cursor, "flights");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLastUpdatedLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedLocalTime");
          final int _cursorIndexOfFlightType = CursorUtil.getColumnIndexOrThrow(_cursor, "flightType");
          final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow");
          // The list is sized up front to the cursor's row count, so adding rows does not regrow
          // it.
          final List<FlightData> _result = new ArrayList<FlightData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpFlights;
            if (_cursor.isNull(_cursorIndexOfFlights)) {
              _tmpFlights = null;
            } else {
              _tmpFlights = _cursor.getString(_cursorIndexOfFlights);
            }
            // A NULL flights column reaches the converter as null; what list that yields is
            // decided by the converter.
            final List<Flight> _tmpFlights_1 = __flightDetailsConverter.fromStringToListFlights(_tmpFlights);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Long _tmpLastUpdatedLocalTime;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedLocalTime)) {
              _tmpLastUpdatedLocalTime = null;
            } else {
              _tmpLastUpdatedLocalTime = _cursor.getLong(_cursorIndexOfLastUpdatedLocalTime);
            }
            final String _tmpFlightType;
            if (_cursor.isNull(_cursorIndexOfFlightType)) {
              _tmpFlightType = null;
            } else {
              _tmpFlightType = _cursor.getString(_cursorIndexOfFlightType);
            }
            final String _tmpFlightId;
            // flightId and flightNumber are read with no null check, matching the insert, which
            // always binds them as strings.
            _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
            final String _tmpFlightNumber;
            _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            final boolean _tmpIsFollow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollow);
            // Any nonzero stored value reads as followed; 1 gives true and 0 gives false.
            _tmpIsFollow = _tmp != 0;
            final FlightData _item;
            // Constructor arguments follow the column order used by the insert: flights, date,
            // last-update time, flight type, flightId, flight number, follow flag.
            _item = new FlightData(_tmpFlights_1,_tmpDate,_tmpLastUpdatedLocalTime,_tmpFlightType,_tmpFlightId,_tmpFlightNumber,_tmpIsFollow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor closes, since the cursor was produced from this pooled
          // query.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the followed rows, those with is_follow = 1, again after each write that touches
   * flight_details.
   */
  @Override
  public Flow<List<FlightData>> getAllFollowedFlights() {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM flight_details WHERE is_follow = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table changes should rerun the callable; changes to
    // other tables trigger no new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"flight_details"}, new Callable<List<FlightData>>() {
      @Override
      @NonNull
      public List<FlightData> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfFlights = CursorUtil.getColumnIndexOrThrow(_cursor, "flights");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLastUpdatedLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedLocalTime");
          final int _cursorIndexOfFlightType = CursorUtil.getColumnIndexOrThrow(_cursor, "flightType");
          final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow");
          final List<FlightData> _result = new ArrayList<FlightData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpFlights;
            if (_cursor.isNull(_cursorIndexOfFlights)) {
              _tmpFlights = null;
            } else {
              _tmpFlights = _cursor.getString(_cursorIndexOfFlights);
            }
            final List<Flight> _tmpFlights_1 = __flightDetailsConverter.fromStringToListFlights(_tmpFlights);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Long _tmpLastUpdatedLocalTime;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedLocalTime)) {
              _tmpLastUpdatedLocalTime = null;
            } else {
              _tmpLastUpdatedLocalTime = _cursor.getLong(_cursorIndexOfLastUpdatedLocalTime);
            }
            final String _tmpFlightType;
            if (_cursor.isNull(_cursorIndexOfFlightType)) {
              _tmpFlightType = null;
            } else {
              _tmpFlightType = _cursor.getString(_cursorIndexOfFlightType);
            }
            final String _tmpFlightId;
            _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
            final String _tmpFlightNumber;
            _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            final boolean _tmpIsFollow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp != 0;
            final FlightData _item;
            _item = new FlightData(_tmpFlights_1,_tmpDate,_tmpLastUpdatedLocalTime,_tmpFlightType,_tmpFlightId,_tmpFlightNumber,_tmpIsFollow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object is reused on every rerun of the Flow, so it is only given back to
      // the pool when the callable itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one row by flight number, date and flight type; it returns null when
   * nothing matches and runs on the calling thread.
   */
  @Override
  public FlightData getFlightDetails(final String flightNumber, final String date,
      final String flightType) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM flight_details where flightNumber = ? and date= ? and flightType = ?";
    // The pooled query is requested with room for three arguments, bound in the order
    // flightNumber, date, flightType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, flightNumber);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    _argIndex = 3;
    _statement.bindString(_argIndex, flightType);
    // Room checks here that this blocking read is not made from inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfFlights = CursorUtil.getColumnIndexOrThrow(_cursor, "flights");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLastUpdatedLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedLocalTime");
      final int _cursorIndexOfFlightType = CursorUtil.getColumnIndexOrThrow(_cursor, "flightType");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow");
      final FlightData _result;
      // Only the first matching row is read; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpFlights;
        if (_cursor.isNull(_cursorIndexOfFlights)) {
          _tmpFlights = null;
        } else {
          _tmpFlights = _cursor.getString(_cursorIndexOfFlights);
        }
        final List<Flight> _tmpFlights_1 = __flightDetailsConverter.fromStringToListFlights(_tmpFlights);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Long _tmpLastUpdatedLocalTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedLocalTime)) {
          _tmpLastUpdatedLocalTime = null;
        } else {
          _tmpLastUpdatedLocalTime = _cursor.getLong(_cursorIndexOfLastUpdatedLocalTime);
        }
        final String _tmpFlightType;
        if (_cursor.isNull(_cursorIndexOfFlightType)) {
          _tmpFlightType = null;
        } else {
          _tmpFlightType = _cursor.getString(_cursorIndexOfFlightType);
        }
        final String _tmpFlightId;
        _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        final String _tmpFlightNumber;
        _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        final boolean _tmpIsFollow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp != 0;
        _result = new FlightData(_tmpFlights_1,_tmpDate,_tmpLastUpdatedLocalTime,_tmpFlightType,_tmpFlightId,_tmpFlightNumber,_tmpIsFollow);
      } else {
        // No match yields null rather than an exception, so callers must handle the absent case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending lookup of the first row for a flightId, or null when none exists.
   */
  @Override
  public Object getFlightDetailsFromFlightId(final String flightId,
      final Continuation<? super FlightData> $completion) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM flight_details WHERE flightId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The query and its single argument, index 1 with flightId, go to CancellationSignalBinder,
    // and the signal it returns is passed to execute.
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, flightId);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FlightData>() {
      @Override
      public FlightData call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfFlights = CursorUtil.getColumnIndexOrThrow(_cursor, "flights");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLastUpdatedLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedLocalTime");
          final int _cursorIndexOfFlightType = CursorUtil.getColumnIndexOrThrow(_cursor, "flightType");
          final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow");
          final FlightData _result;
          // Reads only the first row; with no row the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpFlights;
            if (_cursor.isNull(_cursorIndexOfFlights)) {
              _tmpFlights = null;
            } else {
              _tmpFlights = _cursor.getString(_cursorIndexOfFlights);
            }
            final List<Flight> _tmpFlights_1 = __flightDetailsConverter.fromStringToListFlights(_tmpFlights);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Long _tmpLastUpdatedLocalTime;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedLocalTime)) {
              _tmpLastUpdatedLocalTime = null;
            } else {
              _tmpLastUpdatedLocalTime = _cursor.getLong(_cursorIndexOfLastUpdatedLocalTime);
            }
            final String _tmpFlightType;
            if (_cursor.isNull(_cursorIndexOfFlightType)) {
              _tmpFlightType = null;
            } else {
              _tmpFlightType = _cursor.getString(_cursorIndexOfFlightType);
            }
            final String _tmpFlightId;
            _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
            final String _tmpFlightNumber;
            _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            final boolean _tmpIsFollow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp != 0;
            _result = new FlightData(_tmpFlights_1,_tmpDate,_tmpLastUpdatedLocalTime,_tmpFlightType,_tmpFlightId,_tmpFlightNumber,_tmpIsFollow);
          } else {
            // Absent flight gives null, not an empty object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits a list, not a single item, so a missing flightId shows up as an empty list and is
   * re-emitted after each change to flight_details.
   */
  @Override
  public Flow<List<FlightData>> getFlightDetailsFlow(final String flightId) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM flight_details where flightId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created; every rerun queries the same flightId.
    _statement.bindString(_argIndex, flightId);
    // Not in a transaction; each invalidation of flight_details reruns the whole query and maps
    // all matching rows again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"flight_details"}, new Callable<List<FlightData>>() {
      @Override
      public List<FlightData> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfFlights = CursorUtil.getColumnIndexOrThrow(_cursor, "flights");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLastUpdatedLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedLocalTime");
          final int _cursorIndexOfFlightType = CursorUtil.getColumnIndexOrThrow(_cursor, "flightType");
          final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow");
          final List<FlightData> _result = new ArrayList<FlightData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpFlights;
            if (_cursor.isNull(_cursorIndexOfFlights)) {
              _tmpFlights = null;
            } else {
              _tmpFlights = _cursor.getString(_cursorIndexOfFlights);
            }
            final List<Flight> _tmpFlights_1 = __flightDetailsConverter.fromStringToListFlights(_tmpFlights);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final Long _tmpLastUpdatedLocalTime;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedLocalTime)) {
              _tmpLastUpdatedLocalTime = null;
            } else {
              _tmpLastUpdatedLocalTime = _cursor.getLong(_cursorIndexOfLastUpdatedLocalTime);
            }
            final String _tmpFlightType;
            if (_cursor.isNull(_cursorIndexOfFlightType)) {
              _tmpFlightType = null;
            } else {
              _tmpFlightType = _cursor.getString(_cursorIndexOfFlightType);
            }
            final String _tmpFlightId;
            _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
            final String _tmpFlightNumber;
            _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            final boolean _tmpIsFollow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp != 0;
            final FlightData _item;
            _item = new FlightData(_tmpFlights_1,_tmpDate,_tmpLastUpdatedLocalTime,_tmpFlightType,_tmpFlightId,_tmpFlightNumber,_tmpIsFollow);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object outlives each single run, so it is returned to the pool only when the
      // callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending check of the follow flag for one flightId.
   */
  @Override
  public Object isFlightFollowed(final String flightId, final Continuation<? super Boolean> $completion) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT is_follow FROM flight_details where flightId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The query's only argument, flightId at index 1, goes to CancellationSignalBinder together
    // with the statement, and its returned signal drives cancellation.
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, flightId);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // A missing row also gives false, so this cannot tell an unfollowed flight from one
            // that is not stored at all.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Flow of the follow flag for one flightId, re-emitted after each change to flight_details,
   * including changes to other rows.
   */
  @Override
  public Flow<Boolean> isFollowObserver(final String flightId) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT is_follow FROM flight_details WHERE flightId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, flightId);
    // Selects only is_follow, so the value is read from column 0 instead of by name.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"flight_details"}, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // With no stored row the Flow emits false, the same as an unfollowed flight.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is held across reruns and returned only when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets or clears the follow flag on the row with this flightId inside a transaction.
   */
  @Override
  public Object updateIsFollow(final String flightId, final boolean isFollow,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsFollow.acquire();
        int _argIndex = 1;
        // Encoded the same way as the insert: true becomes 1 and false becomes 0.
        final int _tmp = isFollow ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, flightId);
        // The inner finally ends the transaction and commits only when setTransactionSuccessful
        // was reached; the outer one always returns the shared statement.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsFollow.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The list is empty, so the database must supply no type converters for this DAO; the flights
   * conversion uses the converter instance held in a field instead.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
