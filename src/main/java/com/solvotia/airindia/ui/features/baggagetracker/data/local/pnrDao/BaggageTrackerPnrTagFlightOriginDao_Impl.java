/*
 * Persists and reads airport-origin records in the BaggageTrackerPnrTagFlightOrigin table of a
 * Room database, implementing the DAO interface. The constructor builds three statement adapters:
 * insert-or-replace, delete by id and update by id. Each binds an entity's six string columns to
 * positional parameters, and the suspend write methods run one adapter call inside an explicit
 * transaction through CoroutinesRoom. Reads map cursor rows back to entities column by column.
 * getAll emits a Flow that re-queries whenever the table changes, and getByConnectedId returns one
 * matching row or null. The only state is the shared RoomDatabase and the three adapters, built
 * once per instance.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every column of the entity is a String. The id is always bound with bindString and read without
 * an isNull check, unlike the other five columns, so callers rely on it being set.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerPnrTagFlightOriginDao_Impl implements BaggageTrackerPnrTagFlightOriginDao {
  // The single database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<BaggageTrackerPnrTagFlightOrigin> __insertionAdapterOfBaggageTrackerPnrTagFlightOrigin;

  // Matches on id only, so the other fields of the entity passed in play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightOrigin> __deletionAdapterOfBaggageTrackerPnrTagFlightOrigin;

  // Uses UPDATE OR ABORT keyed on id, so an entity whose id has no row changes nothing, and a
  // constraint conflict aborts the statement.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightOrigin> __updateAdapterOfBaggageTrackerPnrTagFlightOrigin;

  public BaggageTrackerPnrTagFlightOriginDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerPnrTagFlightOrigin = new EntityInsertionAdapter<BaggageTrackerPnrTagFlightOrigin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes parameter indexes 1 to 6 in bind below, so adding or
        // reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrTagFlightOrigin` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlightOrigin entity) {
        statement.bindString(1, entity.getId());
        // Nullable columns get SQL NULL when the getter returns null rather than passing null to
        // bindString. For example, an entity with a null airportName stores NULL in parameter 4,
        // which the read methods turn back into null.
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
    this.__deletionAdapterOfBaggageTrackerPnrTagFlightOrigin = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightOrigin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `BaggageTrackerPnrTagFlightOrigin` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlightOrigin entity) {
        // Parameter 1 is the WHERE id, the only value this statement needs.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrTagFlightOrigin = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightOrigin>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice: at position 1 in SET and at position 7 in WHERE.
        return "UPDATE OR ABORT `BaggageTrackerPnrTagFlightOrigin` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlightOrigin entity) {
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
        // Both id positions come from the same getId, so the SET rewrites the id to its current
        // value, and an update can never move a row to a new id.
        statement.bindString(7, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final BaggageTrackerPnrTagFlightOrigin value,
      final Continuation<? super Unit> continuation) {
    // Hands the call to the interface's default implementation, passing this instance so that code
    // can reach this DAO's other methods.
    return BaggageTrackerPnrTagFlightOriginDao.DefaultImpls.insert(BaggageTrackerPnrTagFlightOriginDao_Impl.this, value, continuation);
  }

  @Override
  public Object insertValue(final BaggageTrackerPnrTagFlightOrigin value,
      final Continuation<? super Unit> continuation) {
    // Passing true makes CoroutinesRoom run the callable as a transactional write off the caller's
    // thread, suspending until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerPnrTagFlightOrigin.insert(value);
          // Marking success before endTransaction commits the write. If insert throws, this line
          // is skipped and the finally block ends the transaction without committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BaggageTrackerPnrTagFlightOrigin value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count that handle returns is dropped, so deleting an entity whose id
          // has no row finishes without error.
          __deletionAdapterOfBaggageTrackerPnrTagFlightOrigin.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BaggageTrackerPnrTagFlightOrigin value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the affected-row count is dropped, so an update that matches no row is
          // not reported.
          __updateAdapterOfBaggageTrackerPnrTagFlightOrigin.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<BaggageTrackerPnrTagFlightOrigin>> getAll() {
    // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM BaggageTrackerPnrTagFlightOrigin";
    // A query with zero bind arguments; the same statement object is reused for every emission of
    // the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name registers the query with Room's invalidation tracking. Each write to this
    // table re-runs the callable and emits a fresh list to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerPnrTagFlightOrigin"}, new Callable<List<BaggageTrackerPnrTagFlightOrigin>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrTagFlightOrigin> call() throws Exception {
        // Runs once per emission, not once per call of getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Presized with the row count; an empty table yields an empty list, never null.
          final List<BaggageTrackerPnrTagFlightOrigin> _result = new ArrayList<BaggageTrackerPnrTagFlightOrigin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrTagFlightOrigin _item;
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
            _item = new BaggageTrackerPnrTagFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, because the Flow may execute the same
        // statement many times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super BaggageTrackerPnrTagFlightOrigin> continuation) {
    // Under SQL equality a row whose connectedId is NULL never matches this query.
    final String _sql = "SELECT * FROM BaggageTrackerPnrTagFlightOrigin WHERE connectedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound with bindString and no null branch, so this method cannot be used to look up rows
    // whose connectedId is NULL.
    _statement.bindString(_argIndex, connectedId);
    // Lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerPnrTagFlightOrigin>() {
      @Override
      @Nullable
      public BaggageTrackerPnrTagFlightOrigin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final BaggageTrackerPnrTagFlightOrigin _result;
          // Only the first row is used. If several rows share a connectedId, SQLite's row order
          // decides which one returns, and no match gives null.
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
            _result = new BaggageTrackerPnrTagFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after its single use, unlike in getAll, because this query never runs
          // again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters, since every column is a plain string.
    return Collections.emptyList();
  }
}
