/*
 * Stores and reads BaggageTrackerTagGroupFlightDestination rows in one SQLite table through a Room
 * database, with six string columns. The constructor builds three statement adapters:
 * insert-or-replace, delete by id, and update by id. The suspend write methods each run one of
 * these adapters inside a transaction on Room's coroutine executor. Reads map each cursor row back
 * into an entity: getAll yields a Flow that re-queries when the table changes, and
 * getByConnectedId returns the first row whose connectedId matches. All instances share the single
 * RoomDatabase passed to the constructor.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class BaggageTrackerTagGroupFlightDestinationDao_Impl implements BaggageTrackerTagGroupFlightDestinationDao {
  /**
   * Every adapter, query and transaction below runs against this database, so it must be the
   * instance that owns the table.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its SQL is created once and its bind step fills parameters 1 to 6
   * from the entity.
   */
  private final EntityInsertionAdapter<BaggageTrackerTagGroupFlightDestination> __insertionAdapterOfBaggageTrackerTagGroupFlightDestination;

  /**
   * Deletes match on the id column alone, so the other fields of the passed entity do not affect
   * which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightDestination> __deletionAdapterOfBaggageTrackerTagGroupFlightDestination;

  /**
   * Update statement whose bind step fills seven parameters: six SET values and then the id again
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightDestination> __updateAdapterOfBaggageTrackerTagGroupFlightDestination;

  public BaggageTrackerTagGroupFlightDestinationDao_Impl(
      @NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerTagGroupFlightDestination = new EntityInsertionAdapter<BaggageTrackerTagGroupFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is removed and the new
        // values are written instead of the insert failing.
        return "INSERT OR REPLACE INTO `BaggageTrackerTagGroupFlightDestination` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlightDestination entity) {
        // Id is bound without a null branch, unlike the other five columns, so the entity must
        // carry a non-null id here.
        statement.bindString(1, entity.getId());
        // Each nullable column is bound as SQL NULL when its getter returns null, because
        // bindString takes only a real string.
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
        if (entity.getCreatedOn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedOn());
        }
      }
    };
    this.__deletionAdapterOfBaggageTrackerTagGroupFlightDestination = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is filled from entity.getId() in bind below.
        return "DELETE FROM `BaggageTrackerTagGroupFlightDestination` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlightDestination entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerTagGroupFlightDestination = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement, which rolls back the
        // surrounding transaction; if no row has the given id, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `BaggageTrackerTagGroupFlightDestination` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlightDestination entity) {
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
        if (entity.getCreatedOn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedOn());
        }
        // Parameter 7 feeds WHERE `id` = ?, and parameter 1 sets id to that same value. This
        // method therefore cannot change a row's id: for an entity with id "A", it runs SET id='A'
        // … WHERE id='A'.
        statement.bindString(7, entity.getId());
      }
    };
  }

  @Override
  public Object insert(
      final BaggageTrackerTagGroupFlightDestination baggageTrackerTagGroupFlightDestination,
      final Continuation<? super Unit> $completion) {
    // Hands this DAO and the entity to the interface's DefaultImpls.insert; what that body does is
    // not in this class.
    return BaggageTrackerTagGroupFlightDestinationDao.DefaultImpls.insert(BaggageTrackerTagGroupFlightDestinationDao_Impl.this, baggageTrackerTagGroupFlightDestination, $completion);
  }

  @Override
  public Object insertValue(
      final BaggageTrackerTagGroupFlightDestination baggageTrackerTagGroupFlightDestination,
      final Continuation<? super Unit> $completion) {
    // The true argument asks Room to run the Callable in a transaction context, so the suspend
    // call finishes only after the write completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerTagGroupFlightDestination.insert(baggageTrackerTagGroupFlightDestination);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(
      final BaggageTrackerTagGroupFlightDestination baggageTrackerTagGroupFlightDestination,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and runs the DELETE; a missing id simply deletes zero
          // rows.
          __deletionAdapterOfBaggageTrackerTagGroupFlightDestination.handle(baggageTrackerTagGroupFlightDestination);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(
      final BaggageTrackerTagGroupFlightDestination baggageTrackerTagGroupFlightDestination,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as insertValue and delete; the row is matched by the id bound
          // at parameter 7.
          __updateAdapterOfBaggageTrackerTagGroupFlightDestination.handle(baggageTrackerTagGroupFlightDestination);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BaggageTrackerTagGroupFlightDestination>> getAll() {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupFlightDestination";
    TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.queryPool;
    // No arguments are bound, so the pooled statement is acquired with zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the named table. Any write to it through this database makes Room run
    // call() again and emit a fresh list, so insertValue, delete and update all trigger new
    // emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BaggageTrackerTagGroupFlightDestination"}, new Callable<List<BaggageTrackerTagGroupFlightDestination>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupFlightDestination> call() throws Exception {
        // Each run opens a new cursor from the same statement and closes it in finally, so
        // repeated emissions do not leak cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once per query rather than per row; a missing column
          // throws instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Pre-sizing with getCount avoids regrowth. An empty table gives an empty list, not
          // null.
          final List<BaggageTrackerTagGroupFlightDestination> _result = new ArrayList<BaggageTrackerTagGroupFlightDestination>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupFlightDestination _item;
            final String _tmpId;
            // Id is read directly while the other columns check isNull first, which matches how
            // they are written in the bind methods.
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
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            // Constructor argument order must match the entity's constructor: id, connectedId,
            // airportCode, airportName, airportCity, createdOn.
            _item = new BaggageTrackerTagGroupFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Here _statement.release() is deferred to finalize instead of a finally block. This keeps the
      // statement usable if call() runs again for later emissions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByConnectedId(final String parentId,
      final Continuation<? super BaggageTrackerTagGroupFlightDestination> $completion) {
    // connectedId is not unique in this query, so several rows may match; only the first one the
    // cursor returns is used.
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupFlightDestination WHERE connectedId = ?";
    TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The statement, placeholder index 1 and parentId are handed to CancellationSignalBinder. The
    // signal it returns is passed to both execute and query so the read can be cancelled along
    // with the coroutine.
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement,1,parentId);
    // The false argument means this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerTagGroupFlightDestination>() {
      @Override
      public BaggageTrackerTagGroupFlightDestination call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final BaggageTrackerTagGroupFlightDestination _result;
          // moveToFirst is false when no row matches, which makes this method resume with null.
          if (_cursor.moveToFirst()) {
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
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _result = new BaggageTrackerTagGroupFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAll, this statement serves a single query, so it goes back to the pool as
          // soon as the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps straight to a String, so this DAO needs no type converters.
    return Collections.emptyList();
  }
}
