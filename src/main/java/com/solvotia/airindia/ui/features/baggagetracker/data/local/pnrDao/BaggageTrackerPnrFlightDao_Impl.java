/*
 * Stores and reads baggage-tracker flight rows in the BaggageTrackerPnrFlight table through Room
 * on SQLite, with suspend writes and two reads. Every write wraps one prebuilt adapter statement
 * in its own transaction on the shared database handle. Both reads load in two phases: scan the
 * flight rows to collect their ids, fetch the origin and destination rows whose connectedId
 * matches those ids, then rescan and pair each flight with its matches. getAll returns a Flow that
 * reruns whenever any of the three tables changes, while getByConnectedId runs once per call.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements BaggageTrackerPnrFlightDao on one RoomDatabase; the three adapters are built once in
 * the constructor and reused by every write call, and all SQL runs against the single __db handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerPnrFlightDao_Impl implements BaggageTrackerPnrFlightDao {
  // Shared by every query, transaction and Flow in this class; the write methods begin and end
  // transactions on it, and the reads pass it to DBUtil.query.
  private final RoomDatabase __db;

  // Insertion adapter that binds all eleven columns of a flight into the INSERT OR REPLACE
  // statement; used only by insertValue.
  private final EntityInsertionAdapter<BaggageTrackerPnrFlight> __insertionAdapterOfBaggageTrackerPnrFlight;

  // Deletion adapter that matches on `id` alone, so only the entity's id needs to be set for
  // delete to find its row.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlight> __deletionAdapterOfBaggageTrackerPnrFlight;

  // Update adapter that rewrites every column of the row whose `id` matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlight> __updateAdapterOfBaggageTrackerPnrFlight;

  public BaggageTrackerPnrFlightDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Column order in the SQL text must match the bind indexes 1 to 11 below; adding or reordering
    // a column means changing both together.
    this.__insertionAdapterOfBaggageTrackerPnrFlight = new EntityInsertionAdapter<BaggageTrackerPnrFlight>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a constraint conflict delete the existing row and insert this one
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrFlight` (`id`,`connectedId`,`departureDate`,`departureDateUtc`,`arrivalDate`,`arrivalDateUtc`,`flightNumber`,`operatingCarrierCode`,`marketingCarrierCode`,`order`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlight entity) {
        // id and connectedId are bound without a null check, so the entity must supply non-null
        // values for both; the other text fields go through an explicit null branch.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getConnectedId());
        // Each nullable text field is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (entity.getDepartureDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDepartureDate());
        }
        if (entity.getDepartureDateUtc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDepartureDateUtc());
        }
        if (entity.getArrivalDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivalDate());
        }
        if (entity.getArrivalDateUtc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArrivalDateUtc());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFlightNumber());
        }
        if (entity.getOperatingCarrierCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOperatingCarrierCode());
        }
        if (entity.getMarketingCarrierCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMarketingCarrierCode());
        }
        // order is an int on the entity and is stored as an integer column, so it has no null
        // branch.
        statement.bindLong(10, entity.getOrder());
        if (entity.getCreatedOn() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCreatedOn());
        }
      }
    };
    this.__deletionAdapterOfBaggageTrackerPnrFlight = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlight>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the `id` column identifies the row; rows that share a connectedId are not touched
        // by one delete.
        return "DELETE FROM `BaggageTrackerPnrFlight` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlight entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrFlight = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrFlight>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure roll back just this statement and raise an error,
        // leaving any earlier changes in the transaction in place.
        return "UPDATE OR ABORT `BaggageTrackerPnrFlight` SET `id` = ?,`connectedId` = ?,`departureDate` = ?,`departureDateUtc` = ?,`arrivalDate` = ?,`arrivalDateUtc` = ?,`flightNumber` = ?,`operatingCarrierCode` = ?,`marketingCarrierCode` = ?,`order` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrFlight entity) {
        // Parameters 1 to 11 fill the SET list in the same order as the insert adapter; parameter
        // 12 is the WHERE key.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getConnectedId());
        if (entity.getDepartureDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDepartureDate());
        }
        if (entity.getDepartureDateUtc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDepartureDateUtc());
        }
        if (entity.getArrivalDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getArrivalDate());
        }
        if (entity.getArrivalDateUtc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArrivalDateUtc());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFlightNumber());
        }
        if (entity.getOperatingCarrierCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOperatingCarrierCode());
        }
        if (entity.getMarketingCarrierCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMarketingCarrierCode());
        }
        statement.bindLong(10, entity.getOrder());
        if (entity.getCreatedOn() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCreatedOn());
        }
        // The WHERE key comes from the same entity as the SET value for `id`, so an update can
        // change every other column but cannot move a row to a new id.
        statement.bindString(12, entity.getId());
      }
    };
  }

  // Hands off to the DAO interface's own default insert body, passing this instance so that body
  // can call back into the methods below.
  @Override
  public Object insert(final BaggageTrackerPnrFlight value,
      final Continuation<? super Unit> arg1) {
    return BaggageTrackerPnrFlightDao.DefaultImpls.insert(this, value, arg1);
  }

  // Suspends until the insert has run on Room's query executor; the true flag asks CoroutinesRoom
  // to run the block as a write transaction.
  @Override
  public Object insertValue(final BaggageTrackerPnrFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns normally; if it throws,
        // endTransaction in the finally block rolls the row back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerPnrFlight.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row with the entity's id is deleted; if no row has that id the statement
  // changes nothing and no error is raised.
  @Override
  public Object delete(final BaggageTrackerPnrFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same begin, mark-successful, end order as insertValue, so a failure in handle leaves the
        // table unchanged.
        __db.beginTransaction();
        try {
          __deletionAdapterOfBaggageTrackerPnrFlight.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the row with the entity's id has all its columns replaced; a missing id updates
  // zero rows without an error.
  @Override
  public Object update(final BaggageTrackerPnrFlight value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Skipping setTransactionSuccessful on an exception, including an OR ABORT failure, makes
        // endTransaction roll the update back.
        __db.beginTransaction();
        try {
          __updateAdapterOfBaggageTrackerPnrFlight.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a cold Flow of every flight with its origin and destination; nothing is queried until
  // the Flow is collected.
  @Override
  public Flow<List<BaggageTrackerPnrFlightWithAirportDBData>> getAll() {
    final String _sql = "SELECT * FROM BaggageTrackerPnrFlight";
    // The statement has no parameters, so it is acquired with a count of 0 and reused for every
    // rerun of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list is what Room observes for invalidation: a change to any flight, origin or
    // destination row triggers a fresh call() and a new emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerPnrFlightOrigin",
        "BaggageTrackerPnrFlightDestination","BaggageTrackerPnrFlight"}, new Callable<List<BaggageTrackerPnrFlightWithAirportDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrFlightWithAirportDBData> call() throws Exception {
        // The cursor is closed in the finally block after each run, but the statement stays alive
        // so later reruns can reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column indexes are looked up by name once per run because SELECT * does not fix their
          // order; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfDepartureDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDateUtc");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfArrivalDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDateUtc");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCarrierCode");
          final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCarrierCode");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Both maps are keyed by the flight's id; a value stays null until the matching fetch
          // helper finds an origin or destination row for that key.
          final ArrayMap<String, BaggageTrackerPnrFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerPnrFlightOrigin>();
          final ArrayMap<String, BaggageTrackerPnrFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerPnrFlightDestination>();
          // First pass only gathers keys. Duplicate ids collapse into one map entry, so each
          // distinct id is bound once in the relation query.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            _collectionOrigin.put(_tmpKey, null);
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _collectionDestination.put(_tmpKey_1, null);
          }
          // Rewinds to before the first row so the second loop's moveToNext starts again at row 0;
          // without it the second loop would read nothing.
          _cursor.moveToPosition(-1);
          __fetchRelationshipBaggageTrackerPnrFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightOrigin(_collectionOrigin);
          __fetchRelationshipBaggageTrackerPnrFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightDestination(_collectionDestination);
          // getCount sizes the list up front, one entry per flight row, including flights with no
          // origin or destination match.
          final List<BaggageTrackerPnrFlightWithAirportDBData> _result = new ArrayList<BaggageTrackerPnrFlightWithAirportDBData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight _item;
            final String _tmpId;
            // id and connectedId are read without an isNull check, matching the non-null binds on
            // the write side.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpConnectedId;
            _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
            final String _tmpDepartureDate;
            // Each nullable column is checked with isNull first so a stored NULL becomes Java null
            // instead of whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDepartureDate = null;
            } else {
              _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            final String _tmpDepartureDateUtc;
            if (_cursor.isNull(_cursorIndexOfDepartureDateUtc)) {
              _tmpDepartureDateUtc = null;
            } else {
              _tmpDepartureDateUtc = _cursor.getString(_cursorIndexOfDepartureDateUtc);
            }
            final String _tmpArrivalDate;
            if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
              _tmpArrivalDate = null;
            } else {
              _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
            }
            final String _tmpArrivalDateUtc;
            if (_cursor.isNull(_cursorIndexOfArrivalDateUtc)) {
              _tmpArrivalDateUtc = null;
            } else {
              _tmpArrivalDateUtc = _cursor.getString(_cursorIndexOfArrivalDateUtc);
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
            // getInt reads order directly; a NULL there would come back as 0 rather than null.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _item = new com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight(_tmpId,_tmpConnectedId,_tmpDepartureDate,_tmpDepartureDateUtc,_tmpArrivalDate,_tmpArrivalDateUtc,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
            final BaggageTrackerPnrFlightOrigin _tmpOriginCollection;
            final String _tmpKey_2;
            // The lookup key is the flight's own id, read again from the current row, so it
            // matches the key placed in the maps during the first pass.
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            // Null when no origin row has connectedId equal to this flight's id; the combined
            // object is still built and added.
            _tmpOriginCollection = _collectionOrigin.get(_tmpKey_2);
            final BaggageTrackerPnrFlightDestination _tmpDestinationCollection;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpDestinationCollection = _collectionDestination.get(_tmpKey_3);
            final BaggageTrackerPnrFlightWithAirportDBData _tmpItem;
            // Each result pairs the flight with at most one origin and one destination, because
            // the maps hold a single value per id.
            _tmpItem = new BaggageTrackerPnrFlightWithAirportDBData(_item,_tmpOriginCollection,_tmpDestinationCollection);
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement can only be returned to Room's pool once the callable itself is collected,
      // since the Flow may call call() again at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read of all flights whose connectedId equals connectId, each paired with its
  // origin and destination like getAll.
  @Override
  public Object getByConnectedId(final String connectId,
      final Continuation<? super List<BaggageTrackerPnrFlightWithAirportDBData>> $completion) {
    final String _sql = "SELECT * FROM BaggageTrackerPnrFlight WHERE connectedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL; since `connectedId = NULL` is never true in SQL, the
    // result is then an empty list.
    if (connectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, connectId);
    }
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened; the flight query and both relation queries
    // run as separate reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaggageTrackerPnrFlightWithAirportDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrFlightWithAirportDBData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfDepartureDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDateUtc");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfArrivalDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDateUtc");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfOperatingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCarrierCode");
          final int _cursorIndexOfMarketingCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCarrierCode");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final ArrayMap<String, BaggageTrackerPnrFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerPnrFlightOrigin>();
          final ArrayMap<String, BaggageTrackerPnrFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerPnrFlightDestination>();
          // Same key-gathering pass as in getAll: only flights matching connectId contribute ids,
          // so the relation queries stay limited to those.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            _collectionOrigin.put(_tmpKey, null);
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _collectionDestination.put(_tmpKey_1, null);
          }
          // Rewind needed before the second pass, as in getAll.
          _cursor.moveToPosition(-1);
          __fetchRelationshipBaggageTrackerPnrFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightOrigin(_collectionOrigin);
          __fetchRelationshipBaggageTrackerPnrFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightDestination(_collectionDestination);
          final List<BaggageTrackerPnrFlightWithAirportDBData> _result = new ArrayList<BaggageTrackerPnrFlightWithAirportDBData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpConnectedId;
            _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
            final String _tmpDepartureDate;
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDepartureDate = null;
            } else {
              _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            final String _tmpDepartureDateUtc;
            if (_cursor.isNull(_cursorIndexOfDepartureDateUtc)) {
              _tmpDepartureDateUtc = null;
            } else {
              _tmpDepartureDateUtc = _cursor.getString(_cursorIndexOfDepartureDateUtc);
            }
            final String _tmpArrivalDate;
            if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
              _tmpArrivalDate = null;
            } else {
              _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
            }
            final String _tmpArrivalDateUtc;
            if (_cursor.isNull(_cursorIndexOfArrivalDateUtc)) {
              _tmpArrivalDateUtc = null;
            } else {
              _tmpArrivalDateUtc = _cursor.getString(_cursorIndexOfArrivalDateUtc);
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
            _item = new com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight(_tmpId,_tmpConnectedId,_tmpDepartureDate,_tmpDepartureDateUtc,_tmpArrivalDate,_tmpArrivalDateUtc,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
            final BaggageTrackerPnrFlightOrigin _tmpOriginCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            // Example: flights F1 and F2 match connectId and only F1 has an origin row, so F1 gets
            // its origin and F2's origin is null.
            _tmpOriginCollection = _collectionOrigin.get(_tmpKey_2);
            final BaggageTrackerPnrFlightDestination _tmpDestinationCollection;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpDestinationCollection = _collectionDestination.get(_tmpKey_3);
            final BaggageTrackerPnrFlightWithAirportDBData _tmpItem;
            _tmpItem = new BaggageTrackerPnrFlightWithAirportDBData(_item,_tmpOriginCollection,_tmpDestinationCollection);
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAll, the statement is released as soon as this single run ends, because
          // nothing reuses it.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fills _map in place: for every key it looks up a BaggageTrackerPnrFlightOrigin row whose
  // connectedId equals that key and stores it as the value. Keys with no match keep their null
  // value.
  private void __fetchRelationshipBaggageTrackerPnrFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightOrigin(
      @NonNull final ArrayMap<String, BaggageTrackerPnrFlightOrigin> _map) {
    // With no keys there is nothing to bind, and an empty IN () list would not be valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RelationUtil splits the map into smaller maps under the bind limit and hands each one back
      // to this same method, which then takes the single-query path below.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightOrigin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly rather than SELECT *, which is what allows the fixed indexes 0
    // to 5 used further down.
    _stringBuilder.append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrFlightOrigin` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; for three keys the finished SQL ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the number of keys, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Not copied into memory (false), since the cursor is read once and closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent; the early return
      // then leaves every value in _map null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT list order: id, connectedId, airportCode, airportName,
      // airportCity, createdOn.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfAirportCode = 2;
      final int _cursorIndexOfAirportName = 3;
      final int _cursorIndexOfAirportCity = 4;
      final int _cursorIndexOfCreatedOn = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A row whose connectedId is NULL cannot match any key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // The containsKey check keeps rows outside the requested key set from adding new entries
          // to the map.
          if (_map.containsKey(_tmpKey)) {
            final BaggageTrackerPnrFlightOrigin _item_1;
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
            _item_1 = new BaggageTrackerPnrFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            // put overwrites, so if two origin rows share a connectedId the one the cursor returns
            // last is what the flight receives.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills _map the same way as the origin helper, but from BaggageTrackerPnrFlightDestination;
  // keys with no destination row keep a null value.
  private void __fetchRelationshipBaggageTrackerPnrFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightDestination(
      @NonNull final ArrayMap<String, BaggageTrackerPnrFlightDestination> _map) {
    // Empty key set returns early, avoiding an empty IN () list.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk of keys under the bind limit is passed back into this method and takes the
      // single-query path.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightDestination(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit column list fixes the positions used by the constant indexes below.
    _stringBuilder.append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrFlightDestination` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    // Example: two flight ids produce IN (?,?) with parameters 1 and 2 bound in key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final String _item = _map.keyAt(i);
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Read once in one forward pass and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If connectedId is missing from the result, the method returns early and all destinations
      // stay null.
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
        // NULL connectedId rows are skipped because they cannot be matched to a flight id.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only keys already present in the map are filled, so the map's key set never grows
          // here.
          if (_map.containsKey(_tmpKey)) {
            final BaggageTrackerPnrFlightDestination _item_1;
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
            _item_1 = new BaggageTrackerPnrFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            // The last destination row returned for a connectedId wins when several share it.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every column here is read and written as a plain string or int,
  // so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
