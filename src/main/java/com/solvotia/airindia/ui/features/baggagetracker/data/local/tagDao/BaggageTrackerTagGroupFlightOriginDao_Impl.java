/*
 * Stores flight-origin rows (id, connectedId, airport code, name, city and createdOn) in a Room
 * table and maps them back to BaggageTrackerTagGroupFlightOrigin objects. The constructor builds
 * three statement adapters on the shared RoomDatabase, and the suspend write methods each run one
 * adapter inside its own transaction through CoroutinesRoom.execute. getByConnectedId is a
 * one-shot query that returns the first matching row or null. getAll returns a Flow that runs its
 * query again each time the table changes. Both readers use the same column-to-field mapping,
 * including the same null handling.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerTagGroupFlightOriginDao_Impl implements BaggageTrackerTagGroupFlightOriginDao {
  // Shared database handle: every adapter, query and transaction in this class runs against it.
  private final RoomDatabase __db;

  // Insert adapter; because its SQL is INSERT OR REPLACE, inserting an entity whose id already
  // exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<BaggageTrackerTagGroupFlightOrigin> __insertionAdapterOfBaggageTrackerTagGroupFlightOrigin;

  // Delete adapter; it matches only on id, so the other fields of the entity passed in play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightOrigin> __deletionAdapterOfBaggageTrackerTagGroupFlightOrigin;

  // Update adapter; it matches the row by id and overwrites every column.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightOrigin> __updateAdapterOfBaggageTrackerTagGroupFlightOrigin;

  public BaggageTrackerTagGroupFlightOriginDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerTagGroupFlightOrigin = new EntityInsertionAdapter<BaggageTrackerTagGroupFlightOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 6, which bind must follow exactly;
        // adding or reordering a column means changing the SQL and bind together.
        return "INSERT OR REPLACE INTO `BaggageTrackerTagGroupFlightOrigin` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlightOrigin entity) {
        // id is bound with bindString and no null check, so it is treated as a required key; the
        // five other fields may be null and are written as SQL NULL.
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
      }
    };
    this.__deletionAdapterOfBaggageTrackerTagGroupFlightOrigin = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BaggageTrackerTagGroupFlightOrigin` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlightOrigin entity) {
        // The single placeholder is the id in the WHERE clause.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerTagGroupFlightOrigin = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlightOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // id appears twice: at index 1 in SET and at index 7 in WHERE. Both receive the entity's
        // own id, so for an entity with id "A" the statement sets id to "A" where id is "A", and
        // the key never changes. If no row has that id, no row is touched.
        return "UPDATE OR ABORT `BaggageTrackerTagGroupFlightOrigin` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlightOrigin entity) {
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
        // Index 7 fills the WHERE clause, not a column value.
        statement.bindString(7, entity.getId());
      }
    };
  }

  // Passes this DAO, the entity and the continuation unchanged to the interface's default
  // implementation instead of calling the insert adapter directly.
  @Override
  public Object insert(final BaggageTrackerTagGroupFlightOrigin data,
      final Continuation<? super Unit> $completion) {
    return BaggageTrackerTagGroupFlightOriginDao.DefaultImpls.insert(this, data, $completion);
  }

  @Override
  public Object insertValue(final BaggageTrackerTagGroupFlightOrigin value,
      final Continuation<? super Unit> $completion) {
    // The true argument runs the callable in a transaction context on Room's write executor, and
    // the method suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is marked successful only after the adapter returns. endTransaction in
        // the finally block commits in that case and rolls back otherwise, so an exception from
        // the write leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerTagGroupFlightOrigin.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BaggageTrackerTagGroupFlightOrigin value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this entity's id; if no row has that id, nothing is removed
          // and no exception is thrown.
          __deletionAdapterOfBaggageTrackerTagGroupFlightOrigin.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BaggageTrackerTagGroupFlightOrigin value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An update whose id matches no row changes nothing; it does not fall back to an insert.
          __updateAdapterOfBaggageTrackerTagGroupFlightOrigin.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super BaggageTrackerTagGroupFlightOrigin> $completion) {
    TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupFlightOrigin WHERE connectedId = ?";
    // The argument count of 1 matches the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the argument at index 1 and supplies the cancellation signal for the query
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, connectedId);
    // false means no transaction is opened for this read. The cancellation signal lets cancelling
    // the calling coroutine abort a query that is still running.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerTagGroupFlightOrigin>() {
      @Override
      public BaggageTrackerTagGroupFlightOrigin call() throws Exception {
        // The false argument reads the cursor directly rather than copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved by name once, before any row is read, and a missing
          // column throws. This makes a mismatch between the schema and this mapping fail
          // immediately.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final BaggageTrackerTagGroupFlightOrigin _result;
          // Only the first row is mapped. With zero matches the result is null, and if several
          // rows share the connectedId the rest are ignored, with no ordering guaranteed by the
          // query.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // id is read without an isNull check, in line with it being bound as required on
            // write.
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
            _result = new BaggageTrackerTagGroupFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released in finally, on both success and
          // exception. This query runs only once, so the statement can be returned to the pool
          // here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BaggageTrackerTagGroupFlightOrigin>> getAll() {
    TreeMap<Integer, RoomSQLiteQuery> map = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupFlightOrigin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here is the one the Flow watches. Each write to that table re-runs this
    // callable and emits a newly built list, including after the writes above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BaggageTrackerTagGroupFlightOrigin"}, new Callable<List<BaggageTrackerTagGroupFlightOrigin>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupFlightOrigin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<BaggageTrackerTagGroupFlightOrigin> _result = new ArrayList<BaggageTrackerTagGroupFlightOrigin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupFlightOrigin _item;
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
            _item = new BaggageTrackerTagGroupFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays acquired because every
          // later re-run of the Flow reuses it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this callable is finalized by the garbage collector,
        // because it has to outlive every emission of the Flow.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to a String.
    return Collections.emptyList();
  }
}
