/*
 * Reads and writes airport rows in a Room database. Writes bind entities through adapters or a
 * shared compiled statement inside explicit transactions. One-shot getters run a cursor query and
 * return the first column of the first row. Observe methods return Flows that re-run their query
 * callable whenever the airports table changes. Suspending methods pass a Callable to
 * CoroutinesRoom.execute, while the String getters and saveAll block the caller's thread. The
 * adapters and the shared statement are built once in the constructor and reused by every call,
 * including by the Callable classes that reach __db and the adapters through this instance.
 */
package app.airport.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirportDaoImpl implements AirportDao {
  // Database handle shared with the Callable classes in this package, which open transactions and
  // run cursor queries on it directly.
  public final RoomDatabase __db;

  // AirportsInsertCallable uses this adapter for the batch insert-or-replace behind updateAll.
  public final AirportDetailsInsertAdapter __insertionAdapterOfAirportDetails;

  public final AirportDetailsUpdateAdapter __updateAdapterOfAirportDetails;

  // One compiled statement reused across calls, so each use must pair acquire with release to hand
  // it back for the next caller.
  public final ToggleFavouriteAirportStatement __preparedStmtOfToggleFavouriteAirport;

  public AirportDaoImpl(@NonNull final AIDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirportDetails = new AirportDetailsInsertAdapter(__db);
    this.__updateAdapterOfAirportDetails = new AirportDetailsUpdateAdapter(__db);
    this.__preparedStmtOfToggleFavouriteAirport = new ToggleFavouriteAirportStatement(__db);
    // Constructed but never kept.
    new ToggleFavouriteStarAllianceStatement(__db);
  }

  @Override
  public final Object updateAll(final ArrayList<AirportDetails> entities,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // The true flag sends the work down Room's write path. The callable begins and ends its own
    // transaction, so if any entity in the list fails to insert, the whole batch rolls back.
    return androidx.room.CoroutinesRoom.execute(__db, true, new AirportsInsertCallable(this, entities), $completion);
  }

  @Override
  public final Object insert(final AirportDetails details,
      final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable() {
      @Override
      @NonNull
      public final Object call() {
        __db.beginTransaction();
        try {
          // setTransactionSuccessful is reached only if handle returns normally, so an exception
          // from the update leaves the finally block to roll the transaction back.
          __updateAdapterOfAirportDetails.handle(details);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object deleteByCode(final String code, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable() {
      @Override
      @NonNull
      public final Object call() {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared slot even if beginTransaction or the update throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfToggleFavouriteAirport.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, code);
        try {
          __db.beginTransaction();
          try {
            // Runs the shared UPDATE that flips is_favourite on the row whose airport_code
            // matches. If no row matches, nothing changes and nothing is thrown.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfToggleFavouriteAirport.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Object getPopularAirports(final kotlin.coroutines.Continuation $completion) {
    // The adapters always write is_favourite as 0 or 1, so this picks exactly the rows flagged
    // true.
    final String _sql = "SELECT airport_code FROM airports WHERE is_favourite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running cursor query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs it as a plain read with no transaction. FavouriteAirportCodesQuery releases
    // _statement at the end of its single run.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new FavouriteAirportCodesQuery(this, _statement), $completion);
  }

  @Override
  public final void saveAll(final ArrayList<String> nearbyIds) {
    // Fails fast if this thread is inside a suspending transaction, where a blocking call like
    // this one could deadlock.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // Deletes every airport whose code is absent from nearbyIds. For example, ["AAA","BBB"] builds
    // NOT IN (?,?) and removes rows with any other code. An empty list produces NOT IN (), which
    // SQLite treats as true, so every row is deleted.
    _stringBuilder.append("DELETE from airports WHERE airport_code NOT IN (");
    final int _inputSize = nearbyIds.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list size, so it is compiled per call instead of using a
    // shared statement.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite placeholders are 1-based, so the n-th code binds to index n.
    int _argIndex = 1;
    for (String _item : nearbyIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final String getAirportCity(final String airportCode) {
    final String _sql = "SELECT airport_city FROM airports WHERE airport_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL. Because = NULL is never true in SQL, no row matches and the method
    // returns null.
    if (airportCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airportCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no airport matches and when the matched row's airport_city is NULL,
      // so callers cannot tell these cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final Flow observeAirport(final String code) {
    final String _sql = "SELECT * FROM airports WHERE airport_code=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    // The Flow re-runs the callable each time the airports table is invalidated. For that reason
    // _statement must stay bound across runs instead of being released after the first query.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"airports"}, new SingleAirportQuery(this, _statement));
  }

  @Override
  public final Flow observeAll() {
    // Rows come back sorted by airport_city, and AllAirportsQuery maps each one to an
    // AirportDetails.
    final String _sql = "SELECT * FROM airports order by airport_city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"airports"}, new AllAirportsQuery(this, _statement));
  }

  @Override
  public final Flow observeByCodes(final List<String> codes) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM airports WHERE airport_code IN (");
    final int _inputSize = codes.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per code, with no fixed arguments. For example, three codes give IN
    // (?,?,?) and three bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codes) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Duplicate codes in the list only repeat a placeholder, and IN still returns each matching
    // row once.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"airports"}, new AirportListQuery(this, _statement));
  }

  @Override
  public final Flow observePopular() {
    // DISTINCT over both columns yields one row per country code and name pair, sorted by name.
    // CountryDetailsQuery reads these by position 0 and 1.
    final String _sql = "SELECT DISTINCT country_code,country_name FROM airports  ORDER BY country_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"airports"}, new CountryDetailsQuery(this, _statement));
  }

  @Override
  public final String getPortraitImageUrl(final String countryCode) {
    // Many airports can share a country_code. The first row the cursor returns supplies the value,
    // and with no match the method returns null.
    final String _sql = "SELECT country_name FROM airports WHERE country_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, countryCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final String getGroupCode(final String code) {
    // Reads airport_name for the given code, with the same null-code and no-row handling as
    // getAirportCity.
    final String _sql = "SELECT airport_name FROM airports WHERE airport_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final String getCountryCode(final String code) {
    // Uses the same first-row, first-column pattern: a missing airport and a NULL country_code
    // both yield null.
    final String _sql = "SELECT country_code FROM airports WHERE airport_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
