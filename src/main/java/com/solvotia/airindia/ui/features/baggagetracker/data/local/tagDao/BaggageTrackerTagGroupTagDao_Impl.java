/*
 * Stores baggage tag rows in the BaggageTrackerTagGroupTag SQLite table through Room and reads
 * them back bundled with their flight, origin, destination and route rows. Each write runs on
 * Room's coroutine executor inside a transaction. Writes use insert, update and delete adapters or
 * two shared statements that the constructor builds once. Each read selects tag rows and gathers
 * their ids into ArrayMaps. Private fetch helpers then fill those maps with child rows whose
 * connectedId matches, and only after that are the result objects assembled. Flight rows gather
 * their own ids the same way so origin and destination rows can be attached to them.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao;


import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import androidx.collection.ArrayMap;
import kotlin.coroutines.Continuation;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatusTypeConverter;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlight;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupFlightOrigin;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTagRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.StringUtil;

/**
 * Every field is final and assigned once in the constructor. Per-call state such as cursors,
 * queries and key maps lives in locals. Calls therefore share mutable data only through the
 * database and the two shared statements.
 */
public final class BaggageTrackerTagGroupTagDao_Impl implements BaggageTrackerTagGroupTagDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against.
   * CoroutinesRoom uses it to pick the executor and, for getAll, to track table changes.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole tag row with INSERT OR REPLACE. Only insertValue uses it.
   */
  private final EntityInsertionAdapter<BaggageTrackerTagGroupTag> __insertionAdapterOfBaggageTrackerTagGroupTag;

  /**
   * Deletes by the primary key id alone. Only delete uses it, and the passed entity's other
   * columns are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTag> __deletionAdapterOfBaggageTrackerTagGroupTag;

  /**
   * Rewrites every column of the row whose id matches the entity's id. Only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTag> __updateAdapterOfBaggageTrackerTagGroupTag;

  /**
   * Compiled once and reused. Each updateValidStatus call acquires it, binds three arguments and
   * releases it, so each call's bindings replace those of the previous call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValidStatus;

  /**
   * Takes no arguments because its cutoff is computed by SQLite from 'now' when the statement
   * runs, not from any Java value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderTags;

  /**
   * Shared by the insert and update bind methods, which call from to get the stored text. Every
   * read calls to on non-null text. In the adapters a null status is stored as SQL NULL without
   * calling the converter.
   */
  private final BaggageTrackerTagValidStatusTypeConverter __baggageTrackerTagValidStatusTypeConverter = new BaggageTrackerTagValidStatusTypeConverter();

  /**
   * Only builds the adapters and shared statements, so no database work happens here. Each
   * createQuery below supplies SQL text that Room prepares when the adapter or statement is first
   * used.
   */
  public BaggageTrackerTagGroupTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerTagGroupTag = new EntityInsertionAdapter<BaggageTrackerTagGroupTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With REPLACE, inserting an entity whose id already exists removes the conflicting row
        // and writes the new one, so insertValue acts as an upsert. All fourteen columns come from
        // the entity, and nothing is merged with what was stored before.
        return "INSERT OR REPLACE INTO `BaggageTrackerTagGroupTag` (`id`,`tag`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timeStamp`,`validStatus`,`carrierCode`,`flightNumber`,`conveyorBelt`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupTag entity) {
        // Placeholders are numbered in the column order of the INSERT above, so adding or moving a
        // column means renumbering every bind here. id and tag are bound without a null check, so
        // the entity must carry non-null values for both. Every later column maps a Java null to
        // SQL NULL.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTag());
        if (entity.getConnectedId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConnectedId());
        }
        if (entity.getAirportCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAirportCode());
        }
        if (entity.getAirportName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAirportName());
        }
        if (entity.getAirportCity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAirportCity());
        }
        if (entity.getStatusCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatusCode());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatusText());
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTimeStamp());
        }
        // validStatus is the one property that is not a plain string. A null status stays null;
        // otherwise the converter's from turns it into the text stored in column 10. A null
        // returned by the converter is also stored as NULL.
        final String _tmp;
        if (entity.getValidStatus() == null) {
          _tmp = null;
        } else {
          _tmp = __baggageTrackerTagValidStatusTypeConverter.from(entity.getValidStatus());
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        if (entity.getCarrierCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCarrierCode());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFlightNumber());
        }
        if (entity.getConveyorBelt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getConveyorBelt());
        }
        // createdOn is kept as text, and deleteOlderTags hands it to strftime. A value SQLite
        // cannot parse as a time gives NULL there, so that row is left alone by the age cleanup.
        if (entity.getCreatedOn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreatedOn());
        }
      }
    };
    this.__deletionAdapterOfBaggageTrackerTagGroupTag = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching zero rows is not an error. Deleting an entity that was never stored leaves the
        // table unchanged.
        return "DELETE FROM `BaggageTrackerTagGroupTag` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupTag entity) {
        // Only the primary key is bound, so the entity's other fields can hold anything without
        // affecting which row is deleted.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerTagGroupTag = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroupTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE uses the entity's id, and id is also set to that same value, so an update
        // cannot move a row to a new id. OR ABORT makes a constraint failure abort the statement.
        // The exception then skips setTransactionSuccessful, and update's endTransaction rolls
        // back.
        return "UPDATE OR ABORT `BaggageTrackerTagGroupTag` SET `id` = ?,`tag` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`statusCode` = ?,`statusText` = ?,`timeStamp` = ?,`validStatus` = ?,`carrierCode` = ?,`flightNumber` = ?,`conveyorBelt` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroupTag entity) {
        // Positions 1 to 14 bind exactly as in the insertion adapter, with the same non-null
        // requirement for id and tag. Position 15 below feeds the WHERE clause.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTag());
        if (entity.getConnectedId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConnectedId());
        }
        if (entity.getAirportCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAirportCode());
        }
        if (entity.getAirportName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAirportName());
        }
        if (entity.getAirportCity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAirportCity());
        }
        if (entity.getStatusCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatusCode());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatusText());
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTimeStamp());
        }
        final String _tmp;
        if (entity.getValidStatus() == null) {
          _tmp = null;
        } else {
          _tmp = __baggageTrackerTagValidStatusTypeConverter.from(entity.getValidStatus());
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        if (entity.getCarrierCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCarrierCode());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFlightNumber());
        }
        if (entity.getConveyorBelt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getConveyorBelt());
        }
        if (entity.getCreatedOn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreatedOn());
        }
        // The fifteenth argument repeats the id for the WHERE clause. If no stored row has this
        // id, nothing changes and no error is raised.
        statement.bindString(15, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateValidStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets validStatus on every row with this tag and connectedId, which may be several rows
        // or none. Because connectedId is compared with =, rows whose connectedId is NULL are
        // never matched. For example, tag A1 under connectedId P1 updates only rows where both
        // match, leaving A1 under P2 untouched.
        final String _query = "UPDATE BaggageTrackerTagGroupTag SET validStatus = ? WHERE tag = ? AND connectedId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderTags = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both sides are converted to Unix seconds so the comparison is numeric. Because of <=, a
        // row whose createdOn falls exactly on the cutoff second is deleted too. Rows are chosen
        // only by createdOn, whatever their tag or connectedId. A NULL createdOn gives NULL on the
        // left, the comparison is not true, and the row stays.
        final String _query = "DELETE FROM BaggageTrackerTagGroupTag WHERE strftime('%s', createdOn) <= strftime('%s', 'now', '-3 days', 'utc')";
        return _query;
      }
    };
  }

  /**
   * Forwards to the interface's DefaultImpls.insert, passing this instance as the DAO, so whatever
   * that default body calls runs against the adapters here. The Object return is the Java shape of
   * a Kotlin suspending call and is passed through unchanged.
   */
  @Override
  public Object insert(final BaggageTrackerTagGroupTag value,
      final Continuation<? super Unit> $completion) {
    return BaggageTrackerTagGroupTagDao.DefaultImpls.insert(BaggageTrackerTagGroupTagDao_Impl.this, value, $completion);
  }

  /**
   * Runs on Room's transaction executor because execute's second argument is true. The caller's
   * coroutine resumes only after the insert's transaction has ended.
   */
  @Override
  public Object insertValue(final BaggageTrackerTagGroupTag value,
      final Continuation<? super Unit> $completion) {
    // The Callable returns Unit.INSTANCE, which is the value the suspending caller receives on
    // success.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful and end must stay in this order. endTransaction in the finally
        // commits only if setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
          // If the adapter throws, control skips setTransactionSuccessful and endTransaction rolls
          // back. The exception then reaches the suspended caller.
          __insertionAdapterOfBaggageTrackerTagGroupTag.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same transaction pattern as insertValue, but through the update adapter, whose handle matches
   * the stored row by the entity's id.
   */
  @Override
  public Object update(final BaggageTrackerTagGroupTag value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here. The caller therefore
          // cannot tell an update that matched no row from one that did.
          __updateAdapterOfBaggageTrackerTagGroupTag.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose id equals value's id; the other fields of value play no part.
   */
  @Override
  public Object delete(final BaggageTrackerTagGroupTag value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBaggageTrackerTagGroupTag.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Binds its three arguments onto the shared statement and runs it in a transaction on Room's
   * transaction executor. The binding happens inside call, so it also runs on that executor rather
   * than on the caller's thread.
   */
  @Override
  public Object updateValidStatus(final String tagNumber, final String connectedId,
      final BaggageTrackerTagValidStatus validStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire and release must pair up. The outer finally releases even when the update
        // throws, so the next call can reuse the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValidStatus.acquire();
        int _argIndex = 1;
        // The status passes through the converter and is bound with bindString without a null
        // check, so validStatus is expected to be non-null and to convert to text. tagNumber and
        // connectedId are bound as text the same way.
        _stmt.bindString(_argIndex, __baggageTrackerTagValidStatusTypeConverter.from(validStatus));
        _argIndex = 2;
        _stmt.bindString(_argIndex, tagNumber);
        _argIndex = 3;
        _stmt.bindString(_argIndex, connectedId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows changed, and that count is discarded. Zero
            // matching rows completes just like a successful update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits outside the transaction block, so the statement is returned only after
          // the transaction has ended, whether it committed or rolled back.
          __preparedStmtOfUpdateValidStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Purges tag rows by age using the shared statement built in the constructor. No Java-side clock
   * is involved, so which rows go depends on the database's current time when the statement runs.
   */
  @Override
  public Object deleteOlderTags(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement has no placeholders, so nothing is bound between acquire and execute.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderTags.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is discarded; an empty table, or one with no old rows,
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderTags.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up one tag by its primary key and returns it wrapped with its flights and routes.
   * Returns null when no row has this id.
   */
  @Override
  public Object getById(final String id,
      final Continuation<? super BaggageTrackerTagGroupTagDBData> $completion) {
    // Selects every column, so the column indices below are looked up by name rather than assumed
    // from position.
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupTag WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the id to the first argument and hands back a fresh cancellation signal
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, id);
    // @Transaction: the tag row and its flights and routes are read in one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, () -> __db.runInTransaction(new Callable<BaggageTrackerTagGroupTagDBData>() {
      @Override
      public BaggageTrackerTagGroupTagDBData call() throws Exception {
        // The cursor is read twice below, once to gather keys and once to build the result. It is
        // closed, and the query released, only in the finally that follows both passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          // getColumnIndexOrThrow fails fast if the table lacks one of these columns, so a schema
          // mismatch becomes an exception instead of misread data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfValidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validStatus");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfConveyorBelt = CursorUtil.getColumnIndexOrThrow(_cursor, "conveyorBelt");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          // Both maps are keyed by tag id, and each value is the list the fetch helpers will fill.
          // Every id starts with an empty list so the helpers know which ids to query. A tag with
          // no children therefore ends with an empty list, not null.
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>>();
          // First pass only gathers ids. The containsKey check keeps one list per distinct id even
          // if an id appeared on more than one row.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionFlight.containsKey(_tmpKey)) {
                _collectionFlight.put(_tmpKey, new ArrayList<BaggageTrackerTagGroupTagFlightDBData>());
              }
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionRoute.containsKey(_tmpKey_1)) {
                _collectionRoute.put(_tmpKey_1, new ArrayList<BaggageTrackerTagGroupTagRoute>());
              }
            }
          }
          // Rewinds to before the first row so the build step can start over. getById then uses
          // moveToFirst, while the list readers rely on this reset for their moveToNext loops.
          _cursor.moveToPosition(-1);
          // Flights must be fetched before the build step, because the result objects take the
          // finished lists. The helper adds into the same ArrayList instances already in the map,
          // so nothing has to be put back.
          __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(_collectionFlight);
          __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(_collectionRoute);
          final BaggageTrackerTagGroupTagDBData _result;
          // Only the first row becomes a result. With zero rows moveToFirst fails and the method
          // returns null.
          if (_cursor.moveToFirst()) {
            final BaggageTrackerTagGroupTag _tmpTag;
            // A tag object is built unless all fourteen columns are NULL. In that case the wrapper
            // is still created, with a null tag and whatever lists its key maps to.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfAirportCode) && _cursor.isNull(_cursorIndexOfAirportName) && _cursor.isNull(_cursorIndexOfAirportCity) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfValidStatus) && _cursor.isNull(_cursorIndexOfCarrierCode) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfConveyorBelt) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpTag = null;
            } else {
              final String _tmpId;
              // id and tag are read without isNull checks, matching the adapters that always bind
              // them. Every other column yields null when stored as NULL.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTag_1;
              _tmpTag_1 = _cursor.getString(_cursorIndexOfTag);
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
              final String _tmpTimeStamp;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmpTimeStamp = null;
              } else {
                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
              }
              final BaggageTrackerTagValidStatus _tmpValidStatus;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfValidStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfValidStatus);
              }
              if (_tmp == null) {
                _tmpValidStatus = null;
              } else {
                // Stored text goes back through the converter's to; NULL text gives a null status
                // without calling it.
                _tmpValidStatus = __baggageTrackerTagValidStatusTypeConverter.to(_tmp);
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
              final String _tmpConveyorBelt;
              if (_cursor.isNull(_cursorIndexOfConveyorBelt)) {
                _tmpConveyorBelt = null;
              } else {
                _tmpConveyorBelt = _cursor.getString(_cursorIndexOfConveyorBelt);
              }
              final String _tmpCreatedOn;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmpCreatedOn = null;
              } else {
                _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
              }
              _tmpTag = new BaggageTrackerTagGroupTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            // For a non-null id, the lookup returns the list created in the first pass and filled
            // by the helper; a null id gets a fresh empty list. Example: tag T1 with flight rows
            // F1 and F2 whose connectedId is T1 yields [F1, F2].
            final ArrayList<BaggageTrackerTagGroupTagFlightDBData> _tmpFlightList;
            if (_tmpKey_2 != null) {
              _tmpFlightList = _collectionFlight.get(_tmpKey_2);
            } else {
              _tmpFlightList = new ArrayList<BaggageTrackerTagGroupTagFlightDBData>();
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<BaggageTrackerTagGroupTagRoute> _tmpRouteList;
            if (_tmpKey_3 != null) {
              _tmpRouteList = _collectionRoute.get(_tmpKey_3);
            } else {
              _tmpRouteList = new ArrayList<BaggageTrackerTagGroupTagRoute>();
            }
            // The flight and route lists are the same objects the helpers filled, handed over
            // without copying.
            _result = new BaggageTrackerTagGroupTagDBData(_tmpTag,_tmpFlightList,_tmpRouteList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }), $completion);
  }

  /**
   * Emits the whole table with relations as a Flow. The query runs when the Flow is collected and
   * again whenever Room reports a change to any watched table.
   */
  @Override
  public Flow<List<BaggageTrackerTagGroupTagDBData>> getAll() {
    // The query has zero arguments and is acquired once per getAll call, not once per emission.
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupTag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is false, and the array lists every table the helpers read as well as the tag
    // table. A change to a flight, origin, destination or route row therefore triggers a fresh
    // emission. A new relation table must be added here, or its changes would not refresh
    // collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerTagGroupFlightOrigin",
        "BaggageTrackerTagGroupFlightDestination",
        "BaggageTrackerTagGroupFlight","BaggageTrackerTagGroupTagRoute","BaggageTrackerTagGroupTag"}, new Callable<List<BaggageTrackerTagGroupTagDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupTagDBData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfValidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validStatus");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfConveyorBelt = CursorUtil.getColumnIndexOrThrow(_cursor, "conveyorBelt");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>>();
          // Same key-gathering pass as getById. With an empty table both maps stay empty, the
          // helpers return at once, and the Flow emits an empty list.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionFlight.containsKey(_tmpKey)) {
                _collectionFlight.put(_tmpKey, new ArrayList<BaggageTrackerTagGroupTagFlightDBData>());
              }
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionRoute.containsKey(_tmpKey_1)) {
                _collectionRoute.put(_tmpKey_1, new ArrayList<BaggageTrackerTagGroupTagRoute>());
              }
            }
          }
          // Rewinds so the build loop below starts again from the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(_collectionFlight);
          __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(_collectionRoute);
          // Sized from the row count, which equals the number of entries added: one per row,
          // including rows whose columns are all NULL.
          final List<BaggageTrackerTagGroupTagDBData> _result = new ArrayList<BaggageTrackerTagGroupTagDBData>(_cursor.getCount());
          // The second pass visits every row, unlike getById, which stops after the first.
          // Example: tags T1 and T2, with flights F1 and F2 under T1 and route R1 under T2, yield
          // [T1 with [F1, F2] and no routes, T2 with no flights and [R1]].
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupTag _tmpTag;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfAirportCode) && _cursor.isNull(_cursorIndexOfAirportName) && _cursor.isNull(_cursorIndexOfAirportCity) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfValidStatus) && _cursor.isNull(_cursorIndexOfCarrierCode) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfConveyorBelt) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpTag = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTag_1;
              _tmpTag_1 = _cursor.getString(_cursorIndexOfTag);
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
              final String _tmpTimeStamp;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmpTimeStamp = null;
              } else {
                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
              }
              final BaggageTrackerTagValidStatus _tmpValidStatus;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfValidStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfValidStatus);
              }
              if (_tmp == null) {
                _tmpValidStatus = null;
              } else {
                _tmpValidStatus = __baggageTrackerTagValidStatusTypeConverter.to(_tmp);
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
              final String _tmpConveyorBelt;
              if (_cursor.isNull(_cursorIndexOfConveyorBelt)) {
                _tmpConveyorBelt = null;
              } else {
                _tmpConveyorBelt = _cursor.getString(_cursorIndexOfConveyorBelt);
              }
              final String _tmpCreatedOn;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmpCreatedOn = null;
              } else {
                _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
              }
              _tmpTag = new BaggageTrackerTagGroupTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<BaggageTrackerTagGroupTagFlightDBData> _tmpFlightList;
            if (_tmpKey_2 != null) {
              _tmpFlightList = _collectionFlight.get(_tmpKey_2);
            } else {
              _tmpFlightList = new ArrayList<BaggageTrackerTagGroupTagFlightDBData>();
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<BaggageTrackerTagGroupTagRoute> _tmpRouteList;
            if (_tmpKey_3 != null) {
              _tmpRouteList = _collectionRoute.get(_tmpKey_3);
            } else {
              _tmpRouteList = new ArrayList<BaggageTrackerTagGroupTagRoute>();
            }
            _result.add(new BaggageTrackerTagGroupTagDBData(_tmpTag,_tmpFlightList,_tmpRouteList));
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query object must outlive a single call because
          // the Flow reruns this Callable on each change.
          _cursor.close();
        }
      }

      // The query is released when this Callable is finalized rather than after each run, because
      // every re-emission reuses the same query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the first tag matching both the tag number and the connectedId, with its flights and
   * routes, or null when none match. The query has no ORDER BY, so which row comes first among
   * several matches is not fixed by the SQL.
   */
  @Override
  public Object findByTagNumberConnectedId(final String tagNumber, final String connectedId,
      final Continuation<? super BaggageTrackerTagGroupTagDBData> $completion) {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupTag WHERE tag = ? AND connectedId = ?";
    // Acquired with room for two arguments, both bound below as text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are bound in the method body, before execute is called, unlike
    // updateValidStatus, which binds inside its Callable.
    _statement.bindString(_argIndex, tagNumber);
    _argIndex = 2;
    _statement.bindString(_argIndex, connectedId);
    // A fresh signal is handed to execute, which cancels it if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // inTransaction is false, so the tag query and the child queries issued by the helpers run as
    // separate statements, not inside one transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerTagGroupTagDBData>() {
      @Override
      public BaggageTrackerTagGroupTagDBData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfValidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validStatus");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfConveyorBelt = CursorUtil.getColumnIndexOrThrow(_cursor, "conveyorBelt");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionFlight.containsKey(_tmpKey)) {
                _collectionFlight.put(_tmpKey, new ArrayList<BaggageTrackerTagGroupTagFlightDBData>());
              }
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionRoute.containsKey(_tmpKey_1)) {
                _collectionRoute.put(_tmpKey_1, new ArrayList<BaggageTrackerTagGroupTagRoute>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(_collectionFlight);
          __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(_collectionRoute);
          final BaggageTrackerTagGroupTagDBData _result;
          // Same single-row build as getById: the first matching row becomes the result and later
          // matches are ignored.
          if (_cursor.moveToFirst()) {
            final BaggageTrackerTagGroupTag _tmpTag;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfAirportCode) && _cursor.isNull(_cursorIndexOfAirportName) && _cursor.isNull(_cursorIndexOfAirportCity) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfValidStatus) && _cursor.isNull(_cursorIndexOfCarrierCode) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfConveyorBelt) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpTag = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTag_1;
              _tmpTag_1 = _cursor.getString(_cursorIndexOfTag);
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
              final String _tmpTimeStamp;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmpTimeStamp = null;
              } else {
                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
              }
              final BaggageTrackerTagValidStatus _tmpValidStatus;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfValidStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfValidStatus);
              }
              if (_tmp == null) {
                _tmpValidStatus = null;
              } else {
                _tmpValidStatus = __baggageTrackerTagValidStatusTypeConverter.to(_tmp);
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
              final String _tmpConveyorBelt;
              if (_cursor.isNull(_cursorIndexOfConveyorBelt)) {
                _tmpConveyorBelt = null;
              } else {
                _tmpConveyorBelt = _cursor.getString(_cursorIndexOfConveyorBelt);
              }
              final String _tmpCreatedOn;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmpCreatedOn = null;
              } else {
                _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
              }
              _tmpTag = new BaggageTrackerTagGroupTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<BaggageTrackerTagGroupTagFlightDBData> _tmpFlightList;
            if (_tmpKey_2 != null) {
              _tmpFlightList = _collectionFlight.get(_tmpKey_2);
            } else {
              _tmpFlightList = new ArrayList<BaggageTrackerTagGroupTagFlightDBData>();
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<BaggageTrackerTagGroupTagRoute> _tmpRouteList;
            if (_tmpKey_3 != null) {
              _tmpRouteList = _collectionRoute.get(_tmpKey_3);
            } else {
              _tmpRouteList = new ArrayList<BaggageTrackerTagGroupTagRoute>();
            }
            _result = new BaggageTrackerTagGroupTagDBData(_tmpTag,_tmpFlightList,_tmpRouteList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every tag that shares this connectedId, each with its flights and routes. When none
   * match, the result is an empty list, not null.
   */
  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super List<BaggageTrackerTagGroupTagDBData>> $completion) {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroupTag WHERE connectedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the connected id to the first argument and hands back a fresh cancellation signal
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, connectedId);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaggageTrackerTagGroupTagDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupTagDBData> call() throws Exception {
        // Here the cancellation signal is passed into the query itself, so cancelling the
        // coroutine can interrupt the running SELECT.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfConnectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedId");
          final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
          final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportName");
          final int _cursorIndexOfAirportCity = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCity");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfValidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validStatus");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfConveyorBelt = CursorUtil.getColumnIndexOrThrow(_cursor, "conveyorBelt");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>>();
          // Same key-gathering pass. Tags that share the connectedId each get their own map entry,
          // keyed by their own id.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionFlight.containsKey(_tmpKey)) {
                _collectionFlight.put(_tmpKey, new ArrayList<BaggageTrackerTagGroupTagFlightDBData>());
              }
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionRoute.containsKey(_tmpKey_1)) {
                _collectionRoute.put(_tmpKey_1, new ArrayList<BaggageTrackerTagGroupTagRoute>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(_collectionFlight);
          __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(_collectionRoute);
          // One output entry per cursor row, in the order SQLite returns them; no ORDER BY sorts
          // them.
          final List<BaggageTrackerTagGroupTagDBData> _result = new ArrayList<BaggageTrackerTagGroupTagDBData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaggageTrackerTagGroupTag _tmpTag;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfAirportCode) && _cursor.isNull(_cursorIndexOfAirportName) && _cursor.isNull(_cursorIndexOfAirportCity) && _cursor.isNull(_cursorIndexOfStatusCode) && _cursor.isNull(_cursorIndexOfStatusText) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfValidStatus) && _cursor.isNull(_cursorIndexOfCarrierCode) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfConveyorBelt) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpTag = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTag_1;
              _tmpTag_1 = _cursor.getString(_cursorIndexOfTag);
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
              final String _tmpTimeStamp;
              if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                _tmpTimeStamp = null;
              } else {
                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
              }
              final BaggageTrackerTagValidStatus _tmpValidStatus;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfValidStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfValidStatus);
              }
              if (_tmp == null) {
                _tmpValidStatus = null;
              } else {
                _tmpValidStatus = __baggageTrackerTagValidStatusTypeConverter.to(_tmp);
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
              final String _tmpConveyorBelt;
              if (_cursor.isNull(_cursorIndexOfConveyorBelt)) {
                _tmpConveyorBelt = null;
              } else {
                _tmpConveyorBelt = _cursor.getString(_cursorIndexOfConveyorBelt);
              }
              final String _tmpCreatedOn;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmpCreatedOn = null;
              } else {
                _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
              }
              _tmpTag = new BaggageTrackerTagGroupTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<BaggageTrackerTagGroupTagFlightDBData> _tmpFlightList;
            if (_tmpKey_2 != null) {
              _tmpFlightList = _collectionFlight.get(_tmpKey_2);
            } else {
              _tmpFlightList = new ArrayList<BaggageTrackerTagGroupTagFlightDBData>();
            }
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<BaggageTrackerTagGroupTagRoute> _tmpRouteList;
            if (_tmpKey_3 != null) {
              _tmpRouteList = _collectionRoute.get(_tmpKey_3);
            } else {
              _tmpRouteList = new ArrayList<BaggageTrackerTagGroupTagRoute>();
            }
            _result.add(new BaggageTrackerTagGroupTagDBData(_tmpTag,_tmpFlightList,_tmpRouteList));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Fills each list in _map with route rows whose connectedId equals that list's key, which is a
   * tag id. It only appends, so the list for an id with no routes stays as it was.
   */
  private void __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to bind, so no IN query with zero placeholders is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // The helper calls this method again on smaller maps. true tells it the map's values are
      // collections.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Columns are listed explicitly, and the fixed indices 0 to 11 below depend on this order, so
    // editing the list means updating those indices. The time column is selected as `timestamp`;
    // SQLite matches column names regardless of case.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timestamp`,`carrierCode`,`flightNumber`,`order`,`createdOn` FROM `BaggageTrackerTagGroupTagRoute` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One ? per key. With three keys the SQL ends in IN (?,?,?) and _argCount is 3, which the
    // check above keeps at 999 or fewer.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order starting at 1. The order does not matter for IN;
    // only the count must match the placeholders.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Found by name, unlike the fixed indices below. -1 means the cursor has no connectedId
      // column, and the method returns leaving every list untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfAirportCode = 2;
      final int _cursorIndexOfAirportName = 3;
      final int _cursorIndexOfAirportCity = 4;
      final int _cursorIndexOfStatusCode = 5;
      final int _cursorIndexOfStatusText = 6;
      final int _cursorIndexOfTimeStamp = 7;
      final int _cursorIndexOfCarrierCode = 8;
      final int _cursorIndexOfFlightNumber = 9;
      final int _cursorIndexOfOrder = 10;
      final int _cursorIndexOfCreatedOn = 11;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows are grouped by their connectedId, and a row whose key has no list in _map is
          // skipped.
          final ArrayList<BaggageTrackerTagGroupTagRoute> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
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
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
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
            // order is read as a primitive int with no null check, unlike the text columns.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            // Routes are appended in cursor order. The query has no ORDER BY, so any sorting by
            // the order field is left to callers.
            _tmpRelation.add(new BaggageTrackerTagGroupTagRoute(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpCarrierCode,_tmpFlightNumber,_tmpOrder,_tmpCreatedOn));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by tag id, with wrappers. Each wrapper pairs a flight whose
   * connectedId is that tag id with the origin and destination rows whose connectedId is the
   * flight's own id. It runs its own two passes: gather flight ids, fetch origins and
   * destinations, then build and append.
   */
  private void __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The fixed indices 0 to 7 below follow this column order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`scheduledDepartureDate`,`flightNumber`,`operatingCarrierCode`,`marketingCarrierCode`,`order`,`createdOn` FROM `BaggageTrackerTagGroupFlight` WHERE `connectedId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfScheduledDepartureDate = 2;
      final int _cursorIndexOfFlightNumber = 3;
      final int _cursorIndexOfOperatingCarrierCode = 4;
      final int _cursorIndexOfMarketingCarrierCode = 5;
      final int _cursorIndexOfOrder = 6;
      final int _cursorIndexOfCreatedOn = 7;
      // Keyed by flight id, not tag id. Values start as null placeholders, and the origin or
      // destination helper replaces them when a matching row exists.
      final ArrayMap<String, BaggageTrackerTagGroupFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerTagGroupFlightOrigin>();
      final ArrayMap<String, BaggageTrackerTagGroupFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerTagGroupFlightDestination>();
      // The key is the flight's own id, which origin and destination rows reference through their
      // connectedId.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          // Putting null records the key so the helper will query it. The helper tests
          // containsKey, so a null value still counts as a request.
          _collectionOrigin.put(_tmpKey, null);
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
      // Rewinds so the build loop below sees every flight row again after the key-gathering pass.
      _cursor.moveToPosition(-1);
      // Origins and destinations must be loaded before the build loop reads them out of these
      // maps.
      __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(_collectionOrigin);
      __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(_collectionDestination);
      // This pass groups by connectedId, the tag id, while the pass above keyed by the flight id;
      // both read the same cursor rows.
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_2 != null) {
          // A flight whose connectedId has no list in _map is skipped.
          final ArrayList<BaggageTrackerTagGroupTagFlightDBData> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final BaggageTrackerTagGroupFlight _tmpFlight;
            // A flight object is built unless all eight columns are NULL; otherwise the wrapper is
            // still added, holding a null flight.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfScheduledDepartureDate) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfOperatingCarrierCode) && _cursor.isNull(_cursorIndexOfMarketingCarrierCode) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpFlight = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpConnectedId;
              // connectedId is read without a null check here, whereas the route helper treats it
              // as nullable.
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
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            // Null when the flight has no origin row or its id is null; the wrapper accepts a null
            // origin. The same holds for the destination below.
            final BaggageTrackerTagGroupFlightOrigin _tmpOriginRelation = _tmpKey_1 != null ? _collectionOrigin.get(_tmpKey_1) : null;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            final BaggageTrackerTagGroupFlightDestination _tmpDestinationRelation = _tmpKey_3 != null ? _collectionDestination.get(_tmpKey_3) : null;
            // Example: flight F1 under tag T1, with origin O1 and no destination, adds the wrapper
            // (F1, O1, null) to the list at key T1.
            _tmpRelation.add(new BaggageTrackerTagGroupTagFlightDBData(_tmpFlight,_tmpOriginRelation,_tmpDestinationRelation));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Resolves each key of _map, a flight id, to one origin row whose connectedId equals it, and
   * writes that row back into the same map. Keys with no origin row keep their null value.
   */
  private void __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(
      @NonNull final ArrayMap<String, BaggageTrackerTagGroupFlightOrigin> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // false tells the helper the values are single objects, not lists.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerTagGroupFlightOrigin` WHERE `connectedId` IN (");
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
      // Without a connectedId column in the cursor, every key keeps its null value.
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
      // Walks every returned origin row once; each key holds a single value, so there is no list
      // to append to.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // containsKey is used rather than get, because every value starts as null and get could
          // not tell a requested key from an absent one.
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
            final BaggageTrackerTagGroupFlightOrigin _item_1 = new BaggageTrackerTagGroupFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            // If several origin rows share this connectedId, each put overwrites the previous one,
            // so the last row the cursor returns wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works like the origin helper but for destination rows: each flight id in _map receives the
   * destination whose connectedId matches, or keeps null.
   */
  private void __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(
      @NonNull final ArrayMap<String, BaggageTrackerTagGroupFlightDestination> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(map);
        return Unit.INSTANCE;
      });
      return;
    }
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
            // Same last-row-wins rule as for origins when several destinations share a flight id.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, so the database has no converter instances to supply for this DAO; the
   * one converter it uses is created in its own field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
