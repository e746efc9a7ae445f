/*
 * Room data-access object for the BaggageTrackerPnrFlightOrigin table, which stores one airport
 * origin per row, keyed by id and linked to other data through connectedId. The constructor builds
 * three statement adapters, for insert, delete and update, over the shared RoomDatabase. The write
 * methods run them inside a transaction as suspend calls. getByConnectedId reads a single row
 * once, while getAll returns a Flow that runs its query again whenever the table changes. Every
 * read maps cursor columns by name into the entity, turning SQL NULL into Java null for every
 * column except id.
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

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class BaggageTrackerPnrFlightOriginDao_Impl implements BaggageTrackerPnrFlightOriginDao {
  /**
   * Shared by every adapter and query; all reads and writes go through this one database handle,
   * so transactions and table invalidation are tracked in one place.
   */
  private final RoomDatabase __db;

  /**
   * Replaces any existing row with the same primary key, so inserting an origin whose id is
   * already stored overwrites it instead of failing.
   */
  private final EntityInsertionAdapter<BaggageTrackerPnrFlightOrigin> __insertionAdapterOfBaggageTrackerPnrFlightOrigin;

  /**
   * Matches rows by id alone, so the other fields of the passed entity do not affect which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightOrigin> __deletionAdapterOfBaggageTrackerPnrFlightOrigin;

  /**
   * Uses OR ABORT, so a constraint conflict cancels the statement rather than replacing or
   * skipping rows.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightOrigin> __updateAdapterOfBaggageTrackerPnrFlightOrigin;

  public BaggageTrackerPnrFlightOriginDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerPnrFlightOrigin = new EntityInsertionAdapter<BaggageTrackerPnrFlightOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrFlightOrigin` (`id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlightOrigin entity) {
        // id is bound with no null check, so callers must supply an entity with a non-null id. The
        // nullable columns below bind NULL explicitly so the six placeholders always line up with
        // the column list.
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
    this.__deletionAdapterOfBaggageTrackerPnrFlightOrigin = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BaggageTrackerPnrFlightOrigin` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlightOrigin entity) {
        // Only placeholder 1 exists here. With an entity whose id is "X", the statement becomes
        // DELETE ... WHERE id = 'X', and it deletes nothing if no row has that id.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrFlightOrigin = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlightOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `BaggageTrackerPnrFlightOrigin` SET `id` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlightOrigin entity) {
        // The id is bound twice: at position 1 for the SET clause and at position 7 for the WHERE
        // clause. For id "X", the row with id "X" is rewritten with all six columns, so the key
        // stays the same unless it is changed elsewhere.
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
        // Position 7 feeds the WHERE clause. If no row has this id, the update changes nothing.
        statement.bindString(7, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final BaggageTrackerPnrFlightOrigin origin,
      final Continuation<? super Unit> continuation) {
    // Hands off to the interface's default body and passes this DAO, so any extra logic stays in
    // that default rather than in this class.
    return BaggageTrackerPnrFlightOriginDao.DefaultImpls.insert(BaggageTrackerPnrFlightOriginDao_Impl.this, origin, continuation);
  }

  @Override
  public Object insertValue(final BaggageTrackerPnrFlightOrigin baggageTrackerPnrFlightOrigin,
      final Continuation<? super Unit> continuation) {
    // The second argument, true, runs the block as a write transaction on Room's executor and
    // suspends the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfBaggageTrackerPnrFlightOrigin.insert(baggageTrackerPnrFlightOrigin);
        // Marking success before endTransaction commits the insert. If the insert throws, this
        // line is skipped and the finally block rolls the transaction back.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object delete(final BaggageTrackerPnrFlightOrigin value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle runs the DELETE for this single entity inside the surrounding transaction.
        __deletionAdapterOfBaggageTrackerPnrFlightOrigin.handle(value);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object update(final BaggageTrackerPnrFlightOrigin value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // A missing row is not an error here; the statement simply affects zero rows.
        __updateAdapterOfBaggageTrackerPnrFlightOrigin.handle(value);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super BaggageTrackerPnrFlightOrigin> continuation) {
    final String _sql = "SELECT * FROM BaggageTrackerPnrFlightOrigin WHERE connectedId = ?";
    // Acquired with one argument slot for the connectedId placeholder and released in the finally
    // block below once the single read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The helper receives the statement, placeholder index 1 and connectedId. The signal it
    // returns goes to both execute and query, so the same signal covers the coroutine and the
    // cursor read.
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, connectedId);
    // false means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerPnrFlightOrigin>() {
      @Override
      public BaggageTrackerPnrFlightOrigin call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order in
          // SELECT *. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final BaggageTrackerPnrFlightOrigin _result;
          // Only the first row is read. If several rows share the same connectedId, the rest are
          // ignored, and the order they come in depends on SQLite.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // id is read without an isNull check, which matches its non-null binding on insert.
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
            _result = new BaggageTrackerPnrFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          } else {
            // With no matching row, the suspend call resumes with null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the statement returns it to Room's shared query pool, so it must not be used
          // after this point.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<BaggageTrackerPnrFlightOrigin>> getAll() {
    final String _sql = "SELECT * FROM BaggageTrackerPnrFlightOrigin";
    // Zero argument slots, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch. Any committed write to
    // BaggageTrackerPnrFlightOrigin, including those made by the methods above, makes the flow run
    // this callable again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerPnrFlightOrigin"}, new Callable<List<BaggageTrackerPnrFlightOrigin>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrFlightOrigin> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // The list is pre-sized to the row count. For an empty table, the loop never runs and an
          // empty list is emitted rather than null.
          final List<BaggageTrackerPnrFlightOrigin> _result = new ArrayList<BaggageTrackerPnrFlightOrigin>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once, in the order
          // SQLite returns them.
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrFlightOrigin _item;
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
            // Each row becomes a new entity, so later emissions never reuse objects from earlier
            // ones.
            _item = new BaggageTrackerPnrFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement is kept so the flow can run it
          // again.
          _cursor.close();
        }
      }

      // The query stays acquired while the flow may re-run it; it is released with the callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity uses only String columns, so no type converters are needed and the list is empty.
    return Collections.emptyList();
  }
}
