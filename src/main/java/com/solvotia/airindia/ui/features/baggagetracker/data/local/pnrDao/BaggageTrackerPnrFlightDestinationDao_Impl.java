/*
 * Stores and reads airport destination rows of the BaggageTrackerPnrFlightDestination table
 * through Room, implementing BaggageTrackerPnrFlightDestinationDao. The constructor builds three
 * statement adapters over one RoomDatabase: an insert-or-replace, a delete by id and an update by
 * id. The suspending write methods each run one adapter inside a transaction through
 * CoroutinesRoom.execute. getAll returns a Flow that re-queries whenever the table changes, while
 * getByConnectedId reads one row once. Both read paths find cursor columns by name and turn SQL
 * NULL into Java null for every column except id.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class BaggageTrackerPnrFlightDestinationDao_Impl implements BaggageTrackerPnrFlightDestinationDao {
  /**
   * Shared by the three adapters and every query method; every transaction in this class begins
   * and ends on this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BaggageTrackerPnrFlightDestination> __insertionAdapterOfBaggageTrackerPnrFlightDestination;

  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightDestination> __deletionAdapterOfBaggageTrackerPnrFlightDestination;

  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightDestination> __updateAdapterOfBaggageTrackerPnrFlightDestination;

  public BaggageTrackerPnrFlightDestinationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes one entity per call; its six placeholders are filled by bind in the same order as the
    // column list in the statement.
    this.__insertionAdapterOfBaggageTrackerPnrFlightDestination = new EntityInsertionAdapter<BaggageTrackerPnrFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, an existing row that clashes with the new one on a uniqueness
        // constraint is deleted and the new row is written in its place, so inserting twice does
        // not fail.
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrFlightDestination` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlightDestination entity) {
        // id is bound without a null branch, unlike the five other columns, so this code treats id
        // as never null.
        statement.bindString(1, entity.getId());
        // Each nullable column follows the same pattern: a null field binds SQL NULL, anything
        // else binds the string, for example an airportCode of null stores NULL in column 3.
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
    this.__deletionAdapterOfBaggageTrackerPnrFlightDestination = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed entity play no part; an id that
        // is not in the table deletes nothing and raises no error.
        return "DELETE FROM `BaggageTrackerPnrFlightDestination` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlightDestination entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrFlightDestination = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, which then skips
        // setTransactionSuccessful in update.
        return "UPDATE OR ABORT `BaggageTrackerPnrFlightDestination` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlightDestination entity) {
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
        // Position 7 fills the WHERE clause with the same id as position 1, so the matched row
        // keeps its id; an entity whose id is not stored updates zero rows.
        statement.bindString(7, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is bound and read as a plain string, so no type converter is
    // needed.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final BaggageTrackerPnrFlightDestination item,
      final Continuation<? super Unit> $completion) {
    // Forwards to the body in the interface's DefaultImpls, passing this instance as the receiver
    // the interface body runs against.
    return BaggageTrackerPnrFlightDestinationDao.DefaultImpls.insert(BaggageTrackerPnrFlightDestinationDao_Impl.this, item, $completion);
  }

  @Override
  public Object insertValue(final BaggageTrackerPnrFlightDestination value,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the Callable on its transaction executor, off the caller's
    // thread; the coroutine resumes with Unit when call returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back; the exception then reaches the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerPnrFlightDestination.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BaggageTrackerPnrFlightDestination value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of rows removed, which is discarded here, so callers cannot
          // tell a match from a miss.
          __deletionAdapterOfBaggageTrackerPnrFlightDestination.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BaggageTrackerPnrFlightDestination value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As in delete, the affected-row count is dropped; updating an entity whose id is absent
          // completes normally with Unit.
          __updateAdapterOfBaggageTrackerPnrFlightDestination.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BaggageTrackerPnrFlightDestination>> getAll() {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM BaggageTrackerPnrFlightDestination";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the table registers an observer on it, so every committed insertValue, update or
    // delete re-runs call and the Flow emits a fresh list; false means the read runs outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerPnrFlightDestination"}, new Callable<List<BaggageTrackerPnrFlightDestination>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrFlightDestination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by name so the column order of SELECT * does not matter; a
          // missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Sized to the cursor's row count; an empty table yields an empty list rather than null.
          final List<BaggageTrackerPnrFlightDestination> _result = new ArrayList<BaggageTrackerPnrFlightDestination>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrFlightDestination _item;
            final String _tmpId;
            // Read without an isNull check, matching the non-null binding of id on the write side.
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
            // Constructor arguments follow the table's column order: id, connectedId, airportCode,
            // airportName, airportCity, createdOn.
            _item = new BaggageTrackerPnrFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released here rather than after each call, because the Flow runs call
        // again on every table change and needs the same statement each time.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super BaggageTrackerPnrFlightDestination> $completion) {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM BaggageTrackerPnrFlightDestination WHERE connectedId = ?";
    // One argument slot, for the connectedId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the connected id to the first argument and creates the cancellation signal
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, connectedId);
    // Passing the cancellation signal lets cancelling the calling coroutine cancel the running
    // query; false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerPnrFlightDestination>() {
      @Override
      public BaggageTrackerPnrFlightDestination call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final BaggageTrackerPnrFlightDestination _result;
          // Only the first row is mapped; with no ORDER BY, which of several rows sharing a
          // connectedId comes first is not fixed by SQL, and no match returns null.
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
            _result = new BaggageTrackerPnrFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after this single run, unlike getAll, since this query executes once per call
          // and its statement is not used again.
          _statement.release();
        }
      }
    }, $completion);
  }
}
