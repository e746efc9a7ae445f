/*
 * Stores and reads route entries for a baggage tag group in a Room-backed SQLite table. Reads come
 * back either as a live stream of the whole table or as a one-shot list filtered by connectedId.
 * The constructor builds one reusable adapter or shared statement per write operation, all tied to
 * the single RoomDatabase field. insertValue, delete, update and deleteByConnectedId each run
 * their statement inside a database transaction through CoroutinesRoom.execute. Both reads map
 * every cursor row back with null checks that mirror the write binders, and insert passes straight
 * to the interface's default implementation.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Nullable text columns are bound and read with explicit null checks. The only non-null values are
 * id (text) and order (integer), which are bound and read without checks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerTagGroupTagRouteDao_Impl implements BaggageTrackerTagGroupTagRouteDao {
  // The one database every adapter, shared statement and query in this class is bound to;
  // transactions begun on it cover all writes below.
  private final RoomDatabase __db;

  // Writes a whole row, replacing any existing row whose key conflicts, so inserting the same id
  // twice leaves one row holding the second values.
  private final EntityInsertionAdapter<BaggageTrackerTagGroupTagRoute> __insertionAdapterOfBaggageTrackerTagGroupTagRoute;

  // Deletes by id alone, so only the entity's id matters when deleting and its other fields are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTagRoute> __deletionAdapterOfBaggageTrackerTagGroupTagRoute;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTagRoute> __updateAdapterOfBaggageTrackerTagGroupTagRoute;

  // Compiled once and reused across calls; it must be acquired before binding and released
  // afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConnectedId;

  // Only creates the adapter and statement objects; no SQL runs until a DAO method is called.
  public BaggageTrackerTagGroupTagRouteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerTagGroupTagRoute = new EntityInsertionAdapter<BaggageTrackerTagGroupTagRoute>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the placeholder indexes used by bind below: id is 1, order
        // is 11 and createdOn is 12.
        return "INSERT OR REPLACE INTO `BaggageTrackerTagGroupTagRoute` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timestamp`,`carrierCode`,`flightNumber`,`order`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 12 in the column order of the INSERT. For example, a route whose
      // airportName is null gets bindNull(4), is stored as SQL NULL, and reads back as null in
      // getAll.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupTagRoute entity) {
        // id is bound without a null check, so every entity passed in must carry a non-null id.
        statement.bindString(1, entity.getId());
        if (entity.getConnectedId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConnectedId());
        }
        if (entity.getAirportCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAirportCode());
        }
        if (entity.getAirportName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAirportName());
        }
        if (entity.getAirportCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAirportCity());
        }
        if (entity.getStatusCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatusCode());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatusText());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTimestamp());
        }
        if (entity.getCarrierCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCarrierCode());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFlightNumber());
        }
        // order is a primitive int widened to long for binding; it is never null, and reads
        // convert it back with getInt.
        statement.bindLong(11, entity.getOrder());
        if (entity.getCreatedOn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCreatedOn());
        }
      }
    };
    // Matches on the primary key only; an entity whose id has no row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfBaggageTrackerTagGroupTagRoute = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTagRoute>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupTagRoute entity) {
        // The single placeholder is the WHERE id, so index 1 here means the key, not the first
        // column as it does for insert.
        statement.bindString(1, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BaggageTrackerTagGroupTagRoute` WHERE `id` = ?";
      }
    };
    // Uses the same binding layout as the insert adapter, plus a 13th placeholder for the WHERE
    // clause.
    this.__updateAdapterOfBaggageTrackerTagGroupTagRoute = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTagRoute>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement instead of replacing rows. If
        // no row has the id, zero rows change silently.
        return "UPDATE OR ABORT `BaggageTrackerTagGroupTagRoute` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`statusCode` = ?,`statusText` = ?,`timestamp` = ?,`carrierCode` = ?,`flightNumber` = ?,`order` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupTagRoute entity) {
        // Placeholders 1 to 12 set the new column values in the same order and with the same null
        // handling as the insert binder.
        statement.bindString(1, entity.getId());
        if (entity.getConnectedId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConnectedId());
        }
        if (entity.getAirportCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAirportCode());
        }
        if (entity.getAirportName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAirportName());
        }
        if (entity.getAirportCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAirportCity());
        }
        if (entity.getStatusCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatusCode());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatusText());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTimestamp());
        }
        if (entity.getCarrierCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCarrierCode());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFlightNumber());
        }
        statement.bindLong(11, entity.getOrder());
        if (entity.getCreatedOn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCreatedOn());
        }
        // Placeholder 13 is the WHERE id. It reuses the entity's own id, so the row is found by
        // its current key and SET id rewrites the same value.
        statement.bindString(13, entity.getId());
      }
    };
    // Shared by every deleteByConnectedId call; SQL equality never matches NULL, so rows with a
    // null connectedId are never removed through it.
    this.__preparedStmtOfDeleteByConnectedId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BaggageTrackerTagGroupTagRoute WHERE connectedId = ?";
        return _query;
      }
    };
  }

  // Suspend function in Java form: the Continuation carries the coroutine. The work is handed to
  // the interface's default implementation, given this DAO as the receiver.
  @Override
  public Object insert(final BaggageTrackerTagGroupTagRoute route,
      final Continuation<? super Unit> arg1) {
    return BaggageTrackerTagGroupTagRouteDao.DefaultImpls.insert(BaggageTrackerTagGroupTagRouteDao_Impl.this, route, arg1);
  }

  // Runs on Room's background executor as a suspend call. The Unit return means callers get no row
  // id back.
  @Override
  public Object insertValue(final BaggageTrackerTagGroupTagRoute value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // Begin, mark successful, then end: if insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerTagGroupTagRoute.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, so the transaction is closed on both success and failure and cannot leak
          // onto later calls.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transactional pattern as insertValue, using the id-keyed deletion adapter.
  @Override
  public Object delete(final BaggageTrackerTagGroupTagRoute value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is discarded here, so callers cannot tell
          // whether a row existed.
          __deletionAdapterOfBaggageTrackerTagGroupTagRoute.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same transactional pattern, using the update adapter; a missing row is not reported to the
  // caller.
  @Override
  public Object update(final BaggageTrackerTagGroupTagRoute value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          // A constraint failure under OR ABORT throws out of handle, skipping
          // setTransactionSuccessful so the transaction rolls back.
          __updateAdapterOfBaggageTrackerTagGroupTagRoute.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every row whose connectedId equals the argument, however many there are, in one
  // statement.
  @Override
  public Object deleteByConnectedId(final String connectedId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The shared statement is acquired and bound before the transaction opens; the outer
        // finally hands it back even if the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnectedId.acquire();
        int _argIndex = 1;
        // Binds with bindString, with no null branch like the ones in the adapter binders.
        _stmt.bindString(_argIndex, connectedId);
        try {
          __db.beginTransaction();
          try {
            // Returns the number of deleted rows, which is ignored; zero matches is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Without this release the shared statement would stay marked in use, and later calls
          // would have to compile a fresh statement.
          __preparedStmtOfDeleteByConnectedId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Not a suspend function: it returns a cold Flow that runs the query when collected. The query
  // runs again whenever Room invalidates the listed table, so every write method above triggers a
  // fresh list.
  @Override
  public Flow<List<BaggageTrackerTagGroupTagRoute>> getAll() {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupTagRoute";
    // Zero bind arguments; this pooled query object is reused on every re-run of the Flow, so it
    // cannot be released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table name array is what Room
    // watches for changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerTagGroupTagRoute"}, new Callable<List<BaggageTrackerTagGroupTagRoute>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupTagRoute> call() {
        // No cancellation signal is passed, unlike getByConnectedId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once by name before the loop. A missing column throws
          // immediately instead of returning rows with shifted fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<BaggageTrackerTagGroupTagRoute> _result = new ArrayList<BaggageTrackerTagGroupTagRoute>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupTagRoute _item;
            final String _tmpId;
            // id is read without an isNull check, matching the non-null id bound on write.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpConnectedId;
            // Each nullable column is checked before getString so SQL NULL becomes Java null,
            // mirroring the bindNull branches in the binders.
            if (_cursor.isNull(_cursorIndexOfConnectedId)) {
              _tmpConnectedId = null;
            } else {
              _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
            }
            final String _tmpAirportCode;
            if (_cursor.isNull(_cursorIndexOfAirportCode)) {
              _tmpAirportCode = null;
            } else {
              _tmpAirportCode = _cursor.getString(_cursorIndexOfAirportCode);
            }
            final String _tmpAirportName;
            if (_cursor.isNull(_cursorIndexOfAirportName)) {
              _tmpAirportName = null;
            } else {
              _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
            }
            final String _tmpAirportCity;
            if (_cursor.isNull(_cursorIndexOfAirportCity)) {
              _tmpAirportCity = null;
            } else {
              _tmpAirportCity = _cursor.getString(_cursorIndexOfAirportCity);
            }
            final String _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpCarrierCode;
            if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
              _tmpCarrierCode = null;
            } else {
              _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final int _tmpOrder;
            // order is read with getInt and no null check; the column always holds a value because
            // the binders always bind one.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            // Constructor arguments follow the same order as the INSERT column list, ending with
            // order then createdOn.
            _item = new BaggageTrackerTagGroupTagRoute(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimestamp,_tmpCarrierCode,_tmpFlightNumber,_tmpOrder,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, while the query object stays alive for the next
          // emission.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is finalized, after the Flow no
      // longer holds it, since every re-run needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read. Rows whose connectedId is NULL never match, and an unknown id gives an
  // empty list.
  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super List<BaggageTrackerTagGroupTagRoute>> continuation) {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupTagRoute WHERE connectedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the argument at index 1 and creates the signal used to cancel the query
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, connectedId);
    // Not run in a transaction; the cancellation signal lets a cancelled coroutine stop the
    // running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaggageTrackerTagGroupTagRoute>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupTagRoute> call() {
        // Passing the signal here is what connects coroutine cancellation to the SQLite query
        // itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // The same row mapping as getAll, producing a list in cursor order; no ORDER BY is
          // given, so order is whatever SQLite returns.
          final List<BaggageTrackerTagGroupTagRoute> _result = new ArrayList<BaggageTrackerTagGroupTagRoute>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupTagRoute _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpConnectedId;
            if (_cursor.isNull(_cursorIndexOfConnectedId)) {
              _tmpConnectedId = null;
            } else {
              _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
            }
            final String _tmpAirportCode;
            if (_cursor.isNull(_cursorIndexOfAirportCode)) {
              _tmpAirportCode = null;
            } else {
              _tmpAirportCode = _cursor.getString(_cursorIndexOfAirportCode);
            }
            final String _tmpAirportName;
            if (_cursor.isNull(_cursorIndexOfAirportName)) {
              _tmpAirportName = null;
            } else {
              _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
            }
            final String _tmpAirportCity;
            if (_cursor.isNull(_cursorIndexOfAirportCity)) {
              _tmpAirportCity = null;
            } else {
              _tmpAirportCity = _cursor.getString(_cursorIndexOfAirportCity);
            }
            final String _tmpStatusCode;
            if (_cursor.isNull(_cursorIndexOfStatusCode)) {
              _tmpStatusCode = null;
            } else {
              _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpCarrierCode;
            if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
              _tmpCarrierCode = null;
            } else {
              _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _item = new BaggageTrackerTagGroupTagRoute(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimestamp,_tmpCarrierCode,_tmpFlightNumber,_tmpOrder,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Unlike getAll, the query runs once, so the pooled statement is released together with
          // the cursor right after the rows are read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room asks this for type converters the DAO needs. The list is empty because every column maps
  // directly to String or int.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
