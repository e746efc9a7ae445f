/*
 * Stores and reads flight rows of the BaggageTrackerPnrTagFlight table through Room, and attaches
 * each flight's origin and destination airport rows when reading. Each write (insert, update,
 * delete by row or by connectedId) is a suspending call that runs inside one transaction through
 * CoroutinesRoom.execute. Each read runs the flight query, collects the flight ids, looks up
 * origin and destination rows whose connectedId equals one of those ids, and then pairs each
 * flight with its two matches in a BaggageTrackerPnrTagFlightWithAirportDBData. getAll returns a
 * Flow that re-runs whenever any of the three tables changes, while getByConnectedId returns one
 * list per call.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.collection.ArrayMap;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * One instance wraps one RoomDatabase, and every call reuses the adapters and the shared statement
 * built in the constructor.
 */
public final class BaggageTrackerPnrTagFlightDao_Impl implements BaggageTrackerPnrTagFlightDao {
  /**
   * Database that every query, transaction and adapter in this class runs against; it is also
   * handed to each adapter so the adapters compile their statements on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds an entity's eight fields to it; only
   * insertValue uses it.
   */
  private final EntityInsertionAdapter<BaggageTrackerPnrTagFlight> __insertionAdapterOfBaggageTrackerPnrTagFlight;

  /**
   * Deletes by id alone; the other fields of the passed entity are never read, so stale values in
   * them have no effect.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlight> __deletionAdapterOfBaggageTrackerPnrTagFlight;

  /**
   * Rewrites all eight columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlight> __updateAdapterOfBaggageTrackerPnrTagFlight;

  /**
   * Reusable compiled DELETE keyed on connectedId; each caller must acquire it and then release it
   * so it can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConnectedId;

  /**
   * Only builds the adapter objects; no SQL runs here.
   */
  public BaggageTrackerPnrTagFlightDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerPnrTagFlight = new EntityInsertionAdapter<BaggageTrackerPnrTagFlight>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing row on a unique key replaces
        // that row. Inserting the same key twice therefore leaves one row that holds the later
        // values.
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrTagFlight` (`id`,`connectedId`,`scheduledDepartureDate`,`flightNumber`,`operatingCarrierCode`,`marketingCarrierCode`,`order`,`createdOn`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlight entity) {
        // Parameter positions 1 to 8 follow the column order in createQuery. id and connectedId
        // are bound with no null check, while each nullable text column binds SQL NULL when its
        // getter returns null.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getConnectedId());
        if (entity.getScheduledDepartureDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScheduledDepartureDate());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFlightNumber());
        }
        if (entity.getOperatingCarrierCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOperatingCarrierCode());
        }
        if (entity.getMarketingCarrierCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMarketingCarrierCode());
        }
        // order is an int, widened to long because SQLite integer binding takes a long.
        statement.bindLong(7, entity.getOrder());
        if (entity.getCreatedOn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedOn());
        }
      }
    };
    this.__deletionAdapterOfBaggageTrackerPnrTagFlight = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlight>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BaggageTrackerPnrTagFlight` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlight entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrTagFlight = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTagFlight>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. An entity whose id
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `BaggageTrackerPnrTagFlight` SET `id` = ?,`connectedId` = ?,`scheduledDepartureDate` = ?,`flightNumber` = ?,`operatingCarrierCode` = ?,`marketingCarrierCode` = ?,`order` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTagFlight entity) {
        // Positions 1 to 8 supply the SET values in column order, bound the same way as in the
        // insert adapter.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getConnectedId());
        if (entity.getScheduledDepartureDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScheduledDepartureDate());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFlightNumber());
        }
        if (entity.getOperatingCarrierCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOperatingCarrierCode());
        }
        if (entity.getMarketingCarrierCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMarketingCarrierCode());
        }
        statement.bindLong(7, entity.getOrder());
        if (entity.getCreatedOn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedOn());
        }
        // Position 9 is the WHERE key. It is the same id as position 1, so the row is found by its
        // id and that id stays as it was.
        statement.bindString(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByConnectedId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Unlike the entity adapters, this statement removes every flight row that shares the
        // given connectedId, which may be zero, one or many rows.
        final String _query = "DELETE FROM BaggageTrackerPnrTagFlight WHERE connectedId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the insert commits; the true argument marks the work as transactional, so Room
   * runs it on its transaction executor.
   */
  @Override
  public Object insertValue(final BaggageTrackerPnrTagFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If setTransactionSuccessful is not reached before endTransaction, the insert rolls back.
        // When insert throws, that call is skipped and the finally block ends the transaction as a
        // rollback.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerPnrTagFlight.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Holds no SQL of its own: it hands off to the default body declared on the DAO interface, so
   * any steps before or after storing the flight live there.
   */
  @Override
  public Object insert(final BaggageTrackerPnrTagFlight flight,
      final Continuation<? super Unit> $completion) {
    return BaggageTrackerPnrTagFlightDao.DefaultImpls.insert(this, flight, $completion);
  }

  /**
   * Suspending delete of all flights that carry the given connectedId; origin and destination rows
   * are not touched by this statement.
   */
  @Override
  public Object deleteByConnectedId(final String connectedId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins. The outer finally
        // releases it whether or not the delete succeeds, so the shared statement is not left held
        // for later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnectedId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, connectedId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of deleted rows, but the count is discarded,
            // so a connectedId with no rows completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByConnectedId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the single row whose id equals the id of value; a missing row is not an error.
   */
  @Override
  public Object delete(final BaggageTrackerPnrTagFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of affected rows, which is dropped here.
          __deletionAdapterOfBaggageTrackerPnrTagFlight.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Overwrites the stored row that has the same id as value, inside its own transaction; the
   * commit and rollback rules are the same as for insertValue.
   */
  @Override
  public Object update(final BaggageTrackerPnrTagFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A missing id updates zero rows and still commits normally.
          __updateAdapterOfBaggageTrackerPnrTagFlight.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that runs the query when collected and runs it again whenever Room reports a
   * write to any of the three named tables. A change to origin or destination rows therefore also
   * emits a fresh list, even though the SQL reads only the flight table.
   */
  @Override
  public Flow<List<BaggageTrackerPnrTagFlightWithAirportDBData>> getAll() {
    final String _sql = "SELECT * FROM BaggageTrackerPnrTagFlight";
    // Acquired once per getAll call and reused by every re-run of the Flow; the query has no
    // parameters to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerPnrTagFlightOrigin",
        "BaggageTrackerPnrTagFlightDestination",
        "BaggageTrackerPnrTagFlight"}, new Callable<List<BaggageTrackerPnrTagFlightWithAirportDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrTagFlightWithAirportDBData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfScheduledDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledDepartureDate");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCarrierCode");
          final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCarrierCode");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerPnrTagFlightOrigin>();
          final ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerPnrTagFlightDestination>();
          // First pass: records each flight id as a key mapped to null, in one map per relation.
          // Duplicate ids collapse into one key, so each id is looked up only once.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            _collectionOrigin.put(_tmpKey, null);
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _collectionDestination.put(_tmpKey_1, null);
          }
          // Rewinds to before the first row; without this, the second loop would find the cursor
          // exhausted and return an empty list.
          _cursor.moveToPosition(-1);
          // Both loads must finish before the second pass, which only reads the filled maps.
          // Example: for flights A and B where only A has an origin row, the origin map becomes
          // {A: originA, B: null}.
          BaggageTrackerPnrTagFlightDao_Impl.this.loadOriginRelationship(_collectionOrigin);
          BaggageTrackerPnrTagFlightDao_Impl.this.loadDestinationRelationship(_collectionDestination);
          // Sized to the row count so the list never has to grow.
          final List<BaggageTrackerPnrTagFlightWithAirportDBData> _result = new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrTagFlightWithAirportDBData _item;
            final BaggageTrackerPnrTagFlight _tmpFlight;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpConnectedId;
            _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
            final String _tmpScheduledDepartureDate;
            // A nullable text column becomes null when its value is SQL NULL, while id,
            // connectedId and order are read directly.
            if (_cursor.isNull(_cursorIndexOfScheduledDepartureDate)) {
              _tmpScheduledDepartureDate = null;
            } else {
              _tmpScheduledDepartureDate = _cursor.getString(_cursorIndexOfScheduledDepartureDate);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpOperatingCarrierCode;
            if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode)) {
              _tmpOperatingCarrierCode = null;
            } else {
              _tmpOperatingCarrierCode = _cursor.getString(_cursorIndexOfOperatingCarrierCode);
            }
            final String _tmpMarketingCarrierCode;
            if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode)) {
              _tmpMarketingCarrierCode = null;
            } else {
              _tmpMarketingCarrierCode = _cursor.getString(_cursorIndexOfMarketingCarrierCode);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _tmpFlight = new BaggageTrackerPnrTagFlight(_tmpId,_tmpConnectedId,_tmpScheduledDepartureDate,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
            final BaggageTrackerPnrTagFlightOrigin _tmpOriginTmpKey;
            final String _tmpKey_2;
            // The relation key is the flight's own id, not its connectedId. A flight with no
            // matching origin or destination row gets null for that part of the item.
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpOriginTmpKey = _collectionOrigin.get(_tmpKey_2);
            final BaggageTrackerPnrTagFlightDestination _tmpDestinationTmpKey;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpDestinationTmpKey = _collectionDestination.get(_tmpKey_3);
            _item = new BaggageTrackerPnrTagFlightWithAirportDBData(_tmpFlight,_tmpOriginTmpKey,_tmpDestinationTmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the garbage collector finalizes this Callable, because
      // the Flow may re-run the same statement any number of times while it is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of every flight that shares connectedId, each paired with its origin and
   * destination as in getAll; an unknown connectedId yields an empty list.
   */
  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super List<BaggageTrackerPnrTagFlightWithAirportDBData>> $completion) {
    final String _sql = "SELECT * FROM BaggageTrackerPnrTagFlight WHERE connectedId = ?";
    // Has one bound parameter, and is released in the finally block below because this query runs
    // only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, connectedId);
    // Handed to Room so that cancelling the calling coroutine can also cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaggageTrackerPnrTagFlightWithAirportDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrTagFlightWithAirportDBData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfScheduledDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledDepartureDate");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCarrierCode");
          final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCarrierCode");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerPnrTagFlightOrigin>();
          final ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerPnrTagFlightDestination>();
          // Same two-pass scheme as getAll: collect the ids, rewind, load both relations, then
          // build the items.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            _collectionOrigin.put(_tmpKey, null);
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _collectionDestination.put(_tmpKey_1, null);
          }
          _cursor.moveToPosition(-1);
          BaggageTrackerPnrTagFlightDao_Impl.this.loadOriginRelationship(_collectionOrigin);
          BaggageTrackerPnrTagFlightDao_Impl.this.loadDestinationRelationship(_collectionDestination);
          final List<BaggageTrackerPnrTagFlightWithAirportDBData> _result = new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrTagFlightWithAirportDBData _item;
            final BaggageTrackerPnrTagFlight _tmpFlight;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpConnectedId;
            _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
            final String _tmpScheduledDepartureDate;
            if (_cursor.isNull(_cursorIndexOfScheduledDepartureDate)) {
              _tmpScheduledDepartureDate = null;
            } else {
              _tmpScheduledDepartureDate = _cursor.getString(_cursorIndexOfScheduledDepartureDate);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpOperatingCarrierCode;
            if (_cursor.isNull(_cursorIndexOfOperatingCarrierCode)) {
              _tmpOperatingCarrierCode = null;
            } else {
              _tmpOperatingCarrierCode = _cursor.getString(_cursorIndexOfOperatingCarrierCode);
            }
            final String _tmpMarketingCarrierCode;
            if (_cursor.isNull(_cursorIndexOfMarketingCarrierCode)) {
              _tmpMarketingCarrierCode = null;
            } else {
              _tmpMarketingCarrierCode = _cursor.getString(_cursorIndexOfMarketingCarrierCode);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _tmpFlight = new BaggageTrackerPnrTagFlight(_tmpId,_tmpConnectedId,_tmpScheduledDepartureDate,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
            final BaggageTrackerPnrTagFlightOrigin _tmpOriginTmpKey;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpOriginTmpKey = _collectionOrigin.get(_tmpKey_2);
            final BaggageTrackerPnrTagFlightDestination _tmpDestinationTmpKey;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpDestinationTmpKey = _collectionDestination.get(_tmpKey_3);
            _item = new BaggageTrackerPnrTagFlightWithAirportDBData(_tmpFlight,_tmpOriginTmpKey,_tmpDestinationTmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, since nothing re-runs this statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Fills the given map in place. On entry every key is a flight id mapped to null; on return,
   * each key that appears as an origin row's connectedId maps to that origin, and keys with no
   * match stay null. Callers read the results from the same map object they passed in.
   */
  private void loadOriginRelationship(
      @NonNull final ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _map) {
    // An empty map would produce an IN () clause with nothing in it, so the method returns early;
    // this happens when the flight query found no rows.
    if (_map.isEmpty()) {
      return;
    }
    // Key sets larger than 999 are fetched in chunks
    if (_map.keySet().size() > 999) {
      // RelationUtil splits the map into smaller maps, calls this method on each one, and copies
      // their filled values back, so each IN list stays within 999 bound parameters.
      RelationUtil.recursiveFetchArrayMap(_map, false, (ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _tmpMap) -> {
        loadOriginRelationship(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrTagFlightOrigin` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    // Example: three keys produce IN (?,?,?), and the loop below binds the keys to positions 1, 2
    // and 3 in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the result has no connectedId column, the method returns with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a NULL connectedId, or one that is not in the map, are skipped. When several
        // origin rows share one connectedId, each put overwrites the previous one, so the last
        // such row the cursor returns wins.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final String _tmpId;
          // Positions 0 to 5 match the explicit column list in the SELECT above; reordering that
          // list means changing these indexes too.
          _tmpId = _cursor.getString(0);
          final String _tmpConnectedId;
          if (_cursor.isNull(1)) {
            _tmpConnectedId = null;
          } else {
            _tmpConnectedId = _cursor.getString(1);
          }
          final String _tmpAirportCode;
          if (_cursor.isNull(2)) {
            _tmpAirportCode = null;
          } else {
            _tmpAirportCode = _cursor.getString(2);
          }
          final String _tmpAirportName;
          if (_cursor.isNull(3)) {
            _tmpAirportName = null;
          } else {
            _tmpAirportName = _cursor.getString(3);
          }
          final String _tmpAirportCity;
          if (_cursor.isNull(4)) {
            _tmpAirportCity = null;
          } else {
            _tmpAirportCity = _cursor.getString(4);
          }
          final String _tmpCreatedOn;
          if (_cursor.isNull(5)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getString(5);
          }
          final BaggageTrackerPnrTagFlightOrigin _tmpRelation = new BaggageTrackerPnrTagFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          _map.put(_tmpKey, _tmpRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same lookup as loadOriginRelationship, but against the destination table and producing
   * destination objects; the same keying, chunking, null and last-row-wins rules apply.
   */
  private void loadDestinationRelationship(
      @NonNull final ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _map) {
    // Returns early on an empty map so no IN () clause is built.
    if (_map.isEmpty()) {
      return;
    }
    // Key sets larger than 999 are fetched in chunks
    if (_map.keySet().size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _tmpMap) -> {
        loadDestinationRelationship(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrTagFlightDestination` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    // Example: two flight ids give IN (?,?), bound in key-set order at positions 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A result without a connectedId column leaves every destination null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Only non-null keys already present in the map are filled; a later row with the same
        // connectedId replaces an earlier one.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final String _tmpId;
          // Fixed positions 0 to 5 follow the SELECT column list above.
          _tmpId = _cursor.getString(0);
          final String _tmpConnectedId;
          if (_cursor.isNull(1)) {
            _tmpConnectedId = null;
          } else {
            _tmpConnectedId = _cursor.getString(1);
          }
          final String _tmpAirportCode;
          if (_cursor.isNull(2)) {
            _tmpAirportCode = null;
          } else {
            _tmpAirportCode = _cursor.getString(2);
          }
          final String _tmpAirportName;
          if (_cursor.isNull(3)) {
            _tmpAirportName = null;
          } else {
            _tmpAirportName = _cursor.getString(3);
          }
          final String _tmpAirportCity;
          if (_cursor.isNull(4)) {
            _tmpAirportCity = null;
          } else {
            _tmpAirportCity = _cursor.getString(4);
          }
          final String _tmpCreatedOn;
          if (_cursor.isNull(5)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getString(5);
          }
          final BaggageTrackerPnrTagFlightDestination _tmpRelation = new BaggageTrackerPnrTagFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
          _map.put(_tmpKey, _tmpRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empty because this DAO declares no custom type converters; every column is read and written as
   * text or integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
