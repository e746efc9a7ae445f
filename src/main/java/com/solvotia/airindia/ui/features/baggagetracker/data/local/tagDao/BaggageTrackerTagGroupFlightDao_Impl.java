/*
 * Reads and writes flight rows of a baggage-tag group in a Room database and returns each flight
 * together with one origin row and one destination row. Each write binds the entity's fields into
 * prepared SQL and runs in its own transaction through Room's coroutine helpers. Each read walks
 * one cursor twice: the first pass collects every flight id as a key in two maps, two helpers then
 * batch-load origin and destination rows whose connectedId matches those keys, and the cursor is
 * rewound to build the combined records. getAll returns a Flow that re-runs whenever any of the
 * three tables changes, while getByConnectedId is a one-shot, cancellable suspending query.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao;


import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import androidx.collection.ArrayMap;

/**
 * Every write method wraps its adapter or statement call in begin, setTransactionSuccessful and
 * end, so a thrown exception skips the success mark and the transaction is rolled back when it
 * ends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerTagGroupFlightDao_Impl implements BaggageTrackerTagGroupFlightDao {
  // Database handed in by the constructor; every adapter, shared statement and query in this class
  // runs against it.
  private final RoomDatabase __db;

  // Insert adapter that reuses one prepared INSERT statement and rebinds it for each entity it
  // writes.
  private final EntityInsertionAdapter<BaggageTrackerTagGroupFlight> __insertionAdapterOfBaggageTrackerTagGroupFlight;

  // Delete adapter that matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlight> __deletionAdapterOfBaggageTrackerTagGroupFlight;

  // Update adapter that rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlight> __updateAdapterOfBaggageTrackerTagGroupFlight;

  // Shared prepared DELETE-by-connectedId statement; each use must acquire it and later release it
  // so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConnectedId;

  public BaggageTrackerTagGroupFlightDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerTagGroupFlight = new EntityInsertionAdapter<BaggageTrackerTagGroupFlight>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a uniqueness constraint
        // replaces that row instead of failing, so inserting the same flight again overwrites it.
        return "INSERT OR REPLACE INTO `BaggageTrackerTagGroupFlight` (`id`,`connectedId`,`scheduledDepartureDate`,`flightNumber`,`operatingCarrierCode`,`marketingCarrierCode`,`order`,`createdOn`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column order of the INSERT text above; reordering either
      // one without the other writes values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlight entity) {
        // id and connectedId are bound with no null check, unlike the columns below, so the entity
        // is expected to carry non-null values for both.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getConnectedId());
        // Nullable text columns turn a Java null into SQL NULL explicitly, because bindString does
        // not take a null value.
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
        // order is widened to a long for binding; for example order 3 is stored as the integer 3
        // and later read back with getInt.
        statement.bindLong(7, entity.getOrder());
        if (entity.getCreatedOn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedOn());
        }
      }
    };
    this.__deletionAdapterOfBaggageTrackerTagGroupFlight = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlight>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is used, so any other field that differs on the passed entity has no effect
        // on which row is deleted.
        return "DELETE FROM `BaggageTrackerTagGroupFlight` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlight entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerTagGroupFlight = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupFlight>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement with an error instead of
        // replacing rows; the SET list and the WHERE clause take the id from the same entity.
        return "UPDATE OR ABORT `BaggageTrackerTagGroupFlight` SET `id` = ?,`connectedId` = ?,`scheduledDepartureDate` = ?,`flightNumber` = ?,`operatingCarrierCode` = ?,`marketingCarrierCode` = ?,`order` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupFlight entity) {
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
        // The ninth parameter feeds the WHERE clause; for an entity with id "F1" both parameter 1
        // and parameter 9 are "F1", so the row keeps its id and every other column is overwritten.
        statement.bindString(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByConnectedId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every flight row carrying this connectedId; when no rows match, the statement
        // simply changes nothing.
        final String _query = "DELETE FROM BaggageTrackerTagGroupFlight WHERE connectedId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BaggageTrackerTagGroupFlight flight,
      final Continuation<? super Unit> $completion) {
    // Forwards to the interface's default implementation and passes this DAO as the receiver, so
    // any database work done there goes through the methods of this class.
    return BaggageTrackerTagGroupFlightDao.DefaultImpls.insert(BaggageTrackerTagGroupFlightDao_Impl.this, flight, $completion);
  }

  @Override
  public Object insertValue(final BaggageTrackerTagGroupFlight value,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the callable as transactional for Room's coroutine executor; the
    // returned Unit is what resumes the caller's continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds the entity into the INSERT OR REPLACE statement and executes it
          // once.
          __insertionAdapterOfBaggageTrackerTagGroupFlight.insert(value);
          // Marked successful only after the insert returns, so an exception leaves the mark unset
          // and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BaggageTrackerTagGroupFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id into the DELETE and runs it; an id with no matching row
          // deletes nothing.
          __deletionAdapterOfBaggageTrackerTagGroupFlight.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BaggageTrackerTagGroupFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for the entity's id; when no row has that id nothing is
          // written, and no new row is inserted.
          __updateAdapterOfBaggageTrackerTagGroupFlight.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByConnectedId(final String connectedId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins, and the outer finally
        // releases it even when the delete or the transaction throws, so it is never left
        // acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnectedId.acquire();
        int _argIndex = 1;
        // connectedId is bound as the single parameter of the shared DELETE.
        _stmt.bindString(_argIndex, connectedId);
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
          __preparedStmtOfDeleteByConnectedId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BaggageTrackerTagGroupTagFlightDBData>> getAll() {
    // There is no ORDER BY, so list order is whatever SQLite returns; the order column is read
    // into each flight but is not used for sorting here.
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupFlight";
    // Zero bind arguments, because the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are watched, so a write to origins or destinations re-emits the list even
    // when no flight row changed, because those rows are embedded in each record.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerTagGroupFlightOrigin",
        "BaggageTrackerTagGroupFlightDestination","BaggageTrackerTagGroupFlight"}, new Callable<List<BaggageTrackerTagGroupTagFlightDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupTagFlightDBData> call() throws Exception {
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
          // Both maps are keyed by flight id; each value starts as null and is filled in place by
          // the relation helpers before the second pass reads it.
          final ArrayMap<String, BaggageTrackerTagGroupFlightOrigin> _collectionOrigins = new ArrayMap<String, BaggageTrackerTagGroupFlightOrigin>();
          final ArrayMap<String, BaggageTrackerTagGroupFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerTagGroupFlightDestination>();
          // The first pass only gathers keys; a duplicate id collapses to a single map entry, so
          // each id is queried once.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              _collectionOrigins.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              _collectionDestination.put(_tmpKey_1, null);
            }
          }
          // Rewinds to before the first row so the second moveToNext loop starts again at row one.
          _cursor.moveToPosition(-1);
          // Both fetches must finish before the second pass, since it reads the values these calls
          // put into the maps.
          __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(_collectionOrigins);
          __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(_collectionDestination);
          // Sized to the row count because the second pass adds exactly one record per cursor row.
          final List<BaggageTrackerTagGroupTagFlightDBData> _result = new ArrayList<BaggageTrackerTagGroupTagFlightDBData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupTagFlightDBData _item;
            final BaggageTrackerTagGroupFlight _tmpFlight;
            // The flight becomes null only when all eight columns are NULL; otherwise it is built,
            // and id and connectedId are read with getString without a null check.
            final boolean _tmpFlight_isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfScheduledDepartureDate) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfOperatingCarrierCode) && _cursor.isNull(_cursorIndexOfMarketingCarrierCode) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfCreatedOn);
            if (_tmpFlight_isNull) {
              _tmpFlight = null;
            } else {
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
              _tmpFlight = new BaggageTrackerTagGroupFlight(_tmpId,_tmpConnectedId,_tmpScheduledDepartureDate,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
            }
            final BaggageTrackerTagGroupFlightOrigin _tmpOriginsCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              // Takes the origin loaded for this flight id, or null when no origin row had a
              // matching connectedId; for example flight "F2" with no origin row yields a null
              // origin.
              _tmpOriginsCollection = _collectionOrigins.get(_tmpKey_2);
            } else {
              _tmpOriginsCollection = null;
            }
            final BaggageTrackerTagGroupFlightDestination _tmpDestinationCollection;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              _tmpDestinationCollection = _collectionDestination.get(_tmpKey_3);
            } else {
              _tmpDestinationCollection = null;
            }
            // Each record pairs the flight with its single matched origin and destination, either
            // of which may be null.
            _item = new BaggageTrackerTagGroupTagFlightDBData(_tmpFlight,_tmpOriginsCollection,_tmpDestinationCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow re-runs the same query on every table change, so the query cannot be released
      // after one call; it is released only when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super List<BaggageTrackerTagGroupTagFlightDBData>> $completion) {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupFlight WHERE connectedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // connectedId reaches argument 1 of the query only through this call, and the returned signal
    // is handed to both execute and DBUtil.query so that cancelling the coroutine can stop a
    // running query.
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, connectedId);
    // false means the read is not run as a transaction; the result list resumes the caller once
    // built.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaggageTrackerTagGroupTagFlightDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupTagFlightDBData> call() throws Exception {
        // Same two-pass mapping as getAll, restricted to the flights whose connectedId matches the
        // argument.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfScheduledDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledDepartureDate");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCarrierCode");
          final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCarrierCode");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final ArrayMap<String, BaggageTrackerTagGroupFlightOrigin> _collectionOrigins = new ArrayMap<String, BaggageTrackerTagGroupFlightOrigin>();
          final ArrayMap<String, BaggageTrackerTagGroupFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerTagGroupFlightDestination>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              _collectionOrigins.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              _collectionDestination.put(_tmpKey_1, null);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(_collectionOrigins);
          __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(_collectionDestination);
          final List<BaggageTrackerTagGroupTagFlightDBData> _result = new ArrayList<BaggageTrackerTagGroupTagFlightDBData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupTagFlightDBData _item;
            final BaggageTrackerTagGroupFlight _tmpFlight;
            final boolean _tmpFlight_isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfScheduledDepartureDate) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfOperatingCarrierCode) && _cursor.isNull(_cursorIndexOfMarketingCarrierCode) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfCreatedOn);
            if (_tmpFlight_isNull) {
              _tmpFlight = null;
            } else {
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
              _tmpFlight = new BaggageTrackerTagGroupFlight(_tmpId,_tmpConnectedId,_tmpScheduledDepartureDate,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
            }
            final BaggageTrackerTagGroupFlightOrigin _tmpOriginsCollection;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              _tmpOriginsCollection = _collectionOrigins.get(_tmpKey_2);
            } else {
              _tmpOriginsCollection = null;
            }
            final BaggageTrackerTagGroupFlightDestination _tmpDestinationCollection;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              _tmpDestinationCollection = _collectionDestination.get(_tmpKey_3);
            } else {
              _tmpDestinationCollection = null;
            }
            _item = new BaggageTrackerTagGroupTagFlightDBData(_tmpFlight,_tmpOriginsCollection,_tmpDestinationCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAll, this query runs once, so it is released right after its cursor is
          // closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fills each key of the map with the origin row whose connectedId equals that key, updating the
  // caller's map in place; keys with no matching row keep their null value.
  private void __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(
      @NonNull final ArrayMap<String, BaggageTrackerTagGroupFlightOrigin> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and returning here also avoids building an empty
    // IN () clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than SQLite bind parameters allow: fetch in chunks
    if (_map.size() > 999) {
      // The helper splits the keys into smaller maps, calls this method on each and copies their
      // results back, so every call that reaches the SQL below has at most 999 keys.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Columns are listed explicitly in this order, which is why the cursor indices below can be
    // fixed numbers instead of being looked up by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerTagGroupFlightOrigin` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder is added per key; for three keys the clause becomes IN (?,?,?) and the loop
    // below binds them as arguments 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No arguments come before the IN list, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // false means the cursor is used as returned, with no in-memory copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the connectedId column is absent from the result, the method returns and every value in
      // the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfAirportCode = 2;
      final int _cursorIndexOfAirportName = 3;
      final int _cursorIndexOfAirportCity = 4;
      final int _cursorIndexOfCreatedOn = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose key was not requested are skipped, so only keys already in the map are ever
          // filled.
          if (_map.containsKey(_tmpKey)) {
            final String _tmpId;
            // id is read without a null check, while every other column allows NULL.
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
            final BaggageTrackerTagGroupFlightOrigin _item_1 = new BaggageTrackerTagGroupFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            // put overwrites the value, so when two origin rows share a connectedId the one later
            // in cursor order wins and each flight keeps at most one origin.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Applies the same lookup as the origin helper to the destination table; with keys F1 and F2 and
  // only one destination row whose connectedId is F1, F1 receives that row and F2 keeps null.
  private void __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(
      @NonNull final ArrayMap<String, BaggageTrackerTagGroupFlightDestination> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than SQLite bind parameters allow: fetch in chunks
    if (_map.size() > 999) {
      // Chunked through the same helper, with each chunk of at most 999 keys re-entering this
      // method.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The fixed column order here again matches the constant indices 0 to 5 used below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerTagGroupFlightDestination` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing connectedId column leaves every destination value null instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfAirportCode = 2;
      final int _cursorIndexOfAirportName = 3;
      final int _cursorIndexOfAirportCity = 4;
      final int _cursorIndexOfCreatedOn = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only keys gathered from the flight cursor are filled; other destination rows are
          // ignored.
          if (_map.containsKey(_tmpKey)) {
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
            final BaggageTrackerTagGroupFlightDestination _item_1 = new BaggageTrackerTagGroupFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            // A later destination row with the same connectedId overwrites an earlier one, so each
            // flight keeps at most one destination.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, because this DAO declares no type converters and every column is read
    // and written as text or an integer.
    return Collections.emptyList();
  }
}
