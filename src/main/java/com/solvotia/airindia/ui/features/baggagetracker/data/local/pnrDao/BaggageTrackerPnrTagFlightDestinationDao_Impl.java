/*
 * Persists and reads airport-destination rows in the `BaggageTrackerPnrTagFlightDestination` table
 * through Room, with each row linked to another record by `connectedId`. The constructor builds
 * three statement adapters once: insert-or-replace, delete by id, and update by id. The suspend
 * write methods run those adapters inside a database transaction through `CoroutinesRoom.execute`.
 * On the read side, `getAll` returns a Flow that re-runs its query when the table changes, and
 * `getByConnectedId` returns a single matching row or null. Write binding and read mapping must
 * agree on the six columns `id`, `connectedId`, `airportCode`, `airportName`, `airportCity` and
 * `createdOn`, all of which are strings.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerPnrTagFlightDestinationDao_Impl implements BaggageTrackerPnrTagFlightDestinationDao {
  // Shared by all three adapters and by every query callable, so every transaction here begins and
  // ends on this one database.
  private final RoomDatabase __db;

  // Uses `OR REPLACE`, so a row that conflicts with a stored one replaces it instead of making the
  // insert fail.
  private final EntityInsertionAdapter<BaggageTrackerPnrTagFlightDestination> __insertionAdapterOfBaggageTrackerPnrTagFlightDestination;

  // Matches rows by `id` alone, so an entity with only the right id is enough to delete the stored
  // row.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightDestination> __deletionAdapterOfBaggageTrackerPnrTagFlightDestination;

  // Uses `OR ABORT`, so a constraint conflict during the update aborts the statement and throws
  // instead of overwriting another row.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightDestination> __updateAdapterOfBaggageTrackerPnrTagFlightDestination;

  public BaggageTrackerPnrTagFlightDestinationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerPnrTagFlightDestination = new EntityInsertionAdapter<BaggageTrackerPnrTagFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind positions 1 to 6 below must follow this column order exactly. Reordering either the
        // column list or the binds would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrTagFlightDestination` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlightDestination entity) {
        // The id is bound with no null check, so this code treats it as always present. The other
        // five fields turn a Java null into SQL NULL.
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
    this.__deletionAdapterOfBaggageTrackerPnrTagFlightDestination = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BaggageTrackerPnrTagFlightDestination` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlightDestination entity) {
        // Position 1 is the only parameter, so none of the entity's other fields affect which row
        // is deleted.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrTagFlightDestination = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlightDestination>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same id fills both the SET value at position 1 and the WHERE key at position 7. An
        // update therefore rewrites the other five columns of the row with that id but never moves
        // a row to a new id.
        return "UPDATE OR ABORT `BaggageTrackerPnrTagFlightDestination` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlightDestination entity) {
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
        // Position 7 is the WHERE key. With id "X", the statement updates only the stored row
        // whose id is "X".
        statement.bindString(7, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final BaggageTrackerPnrTagFlightDestination value,
      final Continuation<? super Unit> $completion) {
    // Forwards to the interface's default `insert`, passing this DAO, so its behaviour is defined
    // there and not by the insertion adapter directly.
    return BaggageTrackerPnrTagFlightDestinationDao.DefaultImpls.insert(BaggageTrackerPnrTagFlightDestinationDao_Impl.this, value, $completion);
  }

  @Override
  public Object delete(final BaggageTrackerPnrTagFlightDestination value,
      final Continuation<? super Unit> $completion) {
    // The `true` flag runs the callable as a transactional write through `CoroutinesRoom`, and the
    // suspend call completes once the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If `handle` throws, `setTransactionSuccessful` is skipped, so `endTransaction` in the
        // finally block rolls the transaction back instead of committing.
        __db.beginTransaction();
        try {
          // If no stored row has this id, nothing is deleted and no error is raised, because the
          // affected-row count is discarded.
          __deletionAdapterOfBaggageTrackerPnrTagFlightDestination.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertValue(final BaggageTrackerPnrTagFlightDestination item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike `insert`, this path calls the insertion adapter directly, so the `INSERT OR
          // REPLACE` statement above is exactly what runs.
          __insertionAdapterOfBaggageTrackerPnrTagFlightDestination.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BaggageTrackerPnrTagFlightDestination>> getAll() {
    final String _sql = "SELECT * FROM BaggageTrackerPnrTagFlightDestination";
    // Takes zero bind arguments. The statement is acquired once and reused for every re-run of the
    // flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's changes re-trigger `call`. Each emission is
    // therefore a freshly built list of all rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BaggageTrackerPnrTagFlightDestination"}, new Callable<List<BaggageTrackerPnrTagFlightDestination>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrTagFlightDestination> call() throws Exception {
        // The `false` argument leaves the cursor unwrapped and unbuffered, and no cancellation
        // signal is passed to this read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Pre-sizing the list to the cursor's row count avoids regrowing it. An empty table
          // gives an empty list, never null.
          final List<BaggageTrackerPnrTagFlightDestination> _result = new ArrayList<BaggageTrackerPnrTagFlightDestination>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrTagFlightDestination _item;
            final String _tmpId;
            // The id is read without an `isNull` check, matching how it is bound on write.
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
            _item = new BaggageTrackerPnrTagFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives any single query because the flow re-runs `call` on each change. It
      // is released here when the callable is finalized, not in the finally block above.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByConnectedId(final String id,
      final Continuation<? super BaggageTrackerPnrTagFlightDestination> $completion) {
    // Only the first row the cursor returns is used. With two rows whose `connectedId` is "A", one
    // is returned and which one is not fixed, since there is no ORDER BY. With no match, the
    // result is null.
    final String _sql = "SELECT * FROM BaggageTrackerPnrTagFlightDestination WHERE connectedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the argument to the query and supplies the signal used to cancel it
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, id);
    // The `false` flag means no transaction is opened, and the cancellation signal lets a
    // cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerPnrTagFlightDestination>() {
      @Override
      public BaggageTrackerPnrTagFlightDestination call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final BaggageTrackerPnrTagFlightDestination _result;
          // `moveToFirst` returning false means zero matching rows, which is why the result is
          // null rather than an exception.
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
            _result = new BaggageTrackerPnrTagFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This statement serves a single call, so it is released right after the cursor closes.
          // Reusing it after release would be invalid.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BaggageTrackerPnrTagFlightDestination member,
      final Continuation<? super Unit> $completion) {
    // The flow mirrors `delete`: it uses a transactional write, commits only if `handle` returns
    // normally, and rolls back otherwise.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose id matches no stored row updates nothing and raises no error, because
          // the affected-row count is discarded.
          __updateAdapterOfBaggageTrackerPnrTagFlightDestination.handle(member);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column is a plain string, so no type converter is needed
    // for any field.
    return Collections.emptyList();
  }
}
