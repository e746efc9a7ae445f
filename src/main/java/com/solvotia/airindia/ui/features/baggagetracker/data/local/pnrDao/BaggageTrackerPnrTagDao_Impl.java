/*
 * Maps baggage-tag rows in a local SQLite database through Room, and reads each tag back together
 * with its flights, each flight's origin and destination airport, and its routes. Writes go
 * through prepared adapters or one shared statement, each inside its own transaction. Every read
 * runs the same two-pass cursor pattern: the first pass gathers the tag ids, the relation helpers
 * fill per-id lists with one batched IN query per related table, and the second pass builds the
 * result objects. The flight helper itself nests two more lookups keyed by flight id. One
 * converter instance is shared by all reads and writes to move the valid-status value between its
 * enum type and a text column.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatusTypeConverter;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Implements the tag DAO over a single RoomDatabase. Every adapter, shared statement and read
 * query below is bound to that database, and every method here, suspend or Flow, runs its work
 * through Room's coroutine helpers instead of on the caller's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerPnrTagDao_Impl implements BaggageTrackerPnrTagDao {
  // Database handle shared by all members. Transactions begin and end on it, and the relation
  // helpers query it while the caller's cursor is still open.
  private final RoomDatabase __db;

  // Writes a whole tag row with the INSERT OR REPLACE statement built in the constructor;
  // insertValue uses it.
  private final EntityInsertionAdapter<BaggageTrackerPnrTag> __insertionAdapterOfBaggageTrackerPnrTag;

  // Removes a tag row by primary key; delete uses it.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTag> __deletionAdapterOfBaggageTrackerPnrTag;

  // Rewrites every column of the row whose id matches the entity; update uses it.
  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTag> __updateAdapterOfBaggageTrackerPnrTag;

  // One reusable UPDATE statement for updateValidStatus. It is acquired before use and released
  // after, so overlapping calls share or create statements through Room's bookkeeping instead of
  // compiling new SQL text each time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateValidStatus;

  // A single converter instance used in both directions: from() turns a
  // BaggageTrackerTagValidStatus into the text stored in the validStatus column, and to() turns
  // that text back into the enum when rows are read.
  private final BaggageTrackerTagValidStatusTypeConverter __baggageTrackerTagValidStatusTypeConverter = new BaggageTrackerTagValidStatusTypeConverter();

  // Builds the four statement holders, which only supply SQL text and binding logic here. Room
  // prepares the actual SQLite statements when they are first acquired, so constructing the DAO
  // does not touch the database.
  public BaggageTrackerPnrTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerPnrTag = new EntityInsertionAdapter<BaggageTrackerPnrTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing key is removed and the new row
        // takes its place, so inserting a tag whose id already exists overwrites it instead of
        // failing. The 14 placeholders follow the column list, and bind() below fills them as
        // positions 1 to 14 in the same order; adding a column means changing both together.
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrTag` (`id`,`tag`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timeStamp`,`validStatus`,`carrierCode`,`flightNumber`,`conveyorBelt`,`createdOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTag entity) {
        // id and tag are bound with bindString and no null check, so the entity must carry
        // non-null values for these two fields, since the platform's bindString does not accept
        // null.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTag());
        // Each nullable column is bound as SQL NULL when the getter returns null, because
        // bindString cannot take null. The same null-or-string pattern repeats for positions 3 to
        // 14.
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
        // The enum is first turned into text by the shared converter. A null enum skips the
        // converter and stores NULL, and a converter result of null also stores NULL, so column 10
        // is never bound to a Java null string.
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
      }
    };
    this.__deletionAdapterOfBaggageTrackerPnrTag = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the primary key is bound, so every other field of the entity passed to delete is
        // ignored; a stale copy with the right id still removes the row.
        return "DELETE FROM `BaggageTrackerPnrTag` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTag entity) {
        // Binds the id as the sole parameter of the WHERE clause; a null id would be rejected by
        // bindString.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrTag = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo just its changes, with
        // no replacing of other rows. There are 15 placeholders: 14 for the SET list and a 15th
        // for the WHERE id, which bind() fills last.
        return "UPDATE OR ABORT `BaggageTrackerPnrTag` SET `id` = ?,`tag` = ?,`connectedId` = ?,`airportCode` = ?,`airportName` = ?,`airportCity` = ?,`statusCode` = ?,`statusText` = ?,`timeStamp` = ?,`validStatus` = ?,`carrierCode` = ?,`flightNumber` = ?,`conveyorBelt` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrTag entity) {
        // Positions 1 to 14 are bound exactly as in the insertion adapter, so a change to one
        // column's binding must be made in both adapters.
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
        // The valid-status column goes through the same enum-to-text conversion as on insert, and
        // a null enum becomes NULL.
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
        // The WHERE key is the entity's own id, the same value bound at position 1, so an update
        // never changes a row's id. If no row has that id, nothing is written and no error is
        // raised.
        statement.bindString(15, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateValidStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches rows by the pair of tag number and connectedId, not by the primary key, so one
        // call may change several rows or none. Only validStatus changes; all other columns are
        // left as they are.
        final String _query = "UPDATE BaggageTrackerPnrTag SET validStatus = ? WHERE tag = ? AND connectedId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BaggageTrackerPnrTag tag,
      final Continuation<? super Unit> continuation) {
    // Delegates to the default body that the interface carries, passing this DAO so that body can
    // call the methods defined here.
    return BaggageTrackerPnrTagDao.DefaultImpls.insert(BaggageTrackerPnrTagDao_Impl.this, tag, continuation);
  }

  @Override
  public Object insertValue(final BaggageTrackerPnrTag value,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write, so Room runs the Callable on its transaction dispatcher
    // and resumes the continuation with Unit when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The begin, mark-successful, end sequence commits only when insert() returns normally. If
        // it throws, setTransactionSuccessful is skipped and endTransaction in the finally block
        // rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerPnrTag.insert(value);
          // Must come after the write and before endTransaction. Without it, endTransaction rolls
          // back even a write that succeeded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BaggageTrackerPnrTag value,
      final Continuation<? super Unit> continuation) {
    // Runs as a write on Room's transaction dispatcher, like insertValue.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of rows changed, which is dropped here. Callers get Unit
          // whether zero or one row matched the id.
          __updateAdapterOfBaggageTrackerPnrTag.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BaggageTrackerPnrTag value,
      final Continuation<? super Unit> continuation) {
    // Runs as a write on Room's transaction dispatcher. The row is matched by id alone, as the
    // deletion adapter defines.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so deleting a tag that is not stored completes
          // without error.
          __deletionAdapterOfBaggageTrackerPnrTag.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateValidStatus(final String tagNumber, final String connectedId,
      final BaggageTrackerTagValidStatus validStatus, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared UPDATE statement. Values are bound before the transaction starts, and
        // the statement is handed back in the outer finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValidStatus.acquire();
        // Converts the new status to its stored text with the same converter the insert and update
        // adapters use, so values written here compare equal to theirs. Unlike the adapters, no
        // null check comes first, so a null validStatus goes straight into from() and its result
        // is bound with bindString.
        final String _tmp = __baggageTrackerTagValidStatusTypeConverter.from(validStatus);
        _stmt.bindString(1, _tmp);
        _stmt.bindString(2, tagNumber);
        _stmt.bindString(3, connectedId);
        // The inner try ends the transaction and the outer try releases the statement, so release
        // happens after commit or rollback, and happens even when executeUpdateDelete throws.
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows updated, which is not used; a tag number and connectedId
            // pair with no match updates nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared holder so the next call can reuse it. Skipping
          // this would make later calls prepare new statements.
          __preparedStmtOfUpdateValidStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findByTagNumberConnectedId(final String tagNumber, final String connectedId,
      final Continuation<? super BaggageTrackerPnrTagDBData> continuation) {
    // Looks up tags by tag number and connectedId. More than one row may match, but only the first
    // row the cursor returns becomes the result.
    final String _sql = "SELECT * FROM BaggageTrackerPnrTag WHERE tag = ? AND connectedId = ?";
    // Takes a pooled query object sized for 2 arguments; it is released in the finally block
    // inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tagNumber);
    _argIndex = 2;
    _statement.bindString(_argIndex, connectedId);
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // False means this read does not run in a transaction. The tag query and the relation queries
    // below are separate statements, so a write landing between them can leave the result mixing
    // old and new data, unlike getById.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaggageTrackerPnrTagDBData>() {
      @Override
      public BaggageTrackerPnrTagDBData call() throws Exception {
        // Runs the bound query on the database. The cursor is read twice, once to gather keys and
        // once to build objects.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up by name, and any missing column throws immediately
          // instead of reading the wrong field later.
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
          // Both maps use the tag's id as the key. Flights and routes are matched to a tag through
          // their own connectedId column, which holds that id.
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>>();
          // First pass: registers an empty list per distinct non-null tag id. For example, rows
          // with ids "t1", "t1", "t2" leave both maps with the keys {t1, t2}, so each relation
          // list is built once per tag even when ids repeat.
          while (_cursor.moveToNext()) {
            final String _key;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key = null;
            } else {
              _key = _cursor.getString(_cursorIndexOfId);
            }
            if (_key != null && !_collectionFlight.containsKey(_key)) {
              _collectionFlight.put(_key, new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>());
            }
            final String _key_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key_1 = null;
            } else {
              _key_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_key_1 != null && !_collectionRoute.containsKey(_key_1)) {
              _collectionRoute.put(_key_1, new ArrayList<BaggageTrackerPnrTagRoute>());
            }
          }
          // Rewinds to before the first row so the second pass starts at row 0; moveToFirst below
          // would also work, but the rewind keeps the pattern the same as the list readers.
          _cursor.moveToPosition(-1);
          // Fills every list in _collectionFlight with that tag's flights, each flight carrying
          // its origin and destination, by issuing one IN query for all gathered ids.
          __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(_collectionFlight);
          // Fills every list in _collectionRoute with the route rows whose connectedId equals the
          // tag id.
          __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(_collectionRoute);
          final BaggageTrackerPnrTagDBData _result;
          // Only the first row is converted. An empty cursor skips to the else branch and yields
          // null, so callers must handle a missing tag.
          if (_cursor.moveToFirst()) {
            final BaggageTrackerPnrTag _tmpTag;
            // If every column of the row is NULL, the tag entity itself is null, though flight and
            // route lists are still attached below.
            if (_cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfTag)
                && _cursor.isNull(_cursorIndexOfConnectedId)
                && _cursor.isNull(_cursorIndexOfAirportCode)
                && _cursor.isNull(_cursorIndexOfAirportName)
                && _cursor.isNull(_cursorIndexOfAirportCity)
                && _cursor.isNull(_cursorIndexOfStatusCode)
                && _cursor.isNull(_cursorIndexOfStatusText)
                && _cursor.isNull(_cursorIndexOfTimeStamp)
                && _cursor.isNull(_cursorIndexOfValidStatus)
                && _cursor.isNull(_cursorIndexOfCarrierCode)
                && _cursor.isNull(_cursorIndexOfFlightNumber)
                && _cursor.isNull(_cursorIndexOfConveyorBelt)
                && _cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpTag = null;
            } else {
              final String _tmpId;
              // id and tag are read without a null check. On a row that is not all-NULL, these
              // values are passed to the entity as they are, including null when the column holds
              // NULL.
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
              // The status text is turned back into the enum only when present; a NULL column
              // gives a null status without calling the converter.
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
              // Constructor arguments follow the table's column order, the same order the
              // insertion adapter binds.
              _tmpTag = new BaggageTrackerPnrTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData> _tmpFlightsCollection;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            // A non-null id was registered as a key in the first pass, so get() returns the list
            // the relation helper filled, which may be empty. A null id gets a fresh empty list.
            if (_tmpKey != null) {
              _tmpFlightsCollection = _collectionFlight.get(_tmpKey);
            } else {
              _tmpFlightsCollection = new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>();
            }
            final ArrayList<BaggageTrackerPnrTagRoute> _tmpRoutesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              _tmpRoutesCollection = _collectionRoute.get(_tmpKey_1);
            } else {
              _tmpRoutesCollection = new ArrayList<BaggageTrackerPnrTagRoute>();
            }
            // Bundles the tag with its flights and routes. The lists are the same objects the
            // relation helpers appended to.
            _result = new BaggageTrackerPnrTagDBData(_tmpTag,_tmpFlightsCollection,_tmpRoutesCollection);
          } else {
            // No matching row: the suspend call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query back to Room's pool both happen on success,
          // failure or cancellation.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<BaggageTrackerPnrTagDBData>> getAll() {
    // Selects every tag, with no filter or ORDER BY, so list order is whatever order SQLite
    // returns the rows in.
    final String _sql = "SELECT * FROM BaggageTrackerPnrTag";
    // Zero arguments. The same query object is reused for every run of the Flow and is only
    // released in finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches these five tables and re-runs call() whenever any of them changes, so an edit
    // to a flight's origin row alone makes the Flow emit a fresh list of all tags.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BaggageTrackerPnrTagFlightOrigin",
        "BaggageTrackerPnrTagFlightDestination",
        "BaggageTrackerPnrTagFlight",
        "BaggageTrackerPnrTagRoute",
        "BaggageTrackerPnrTag"}, new Callable<List<BaggageTrackerPnrTagDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrTagDBData> call() throws Exception {
        // Each emission runs a new cursor over the same statement, so every list is built from a
        // fresh read.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>>();
          // First pass collects each distinct tag id as a key in both relation maps; null ids are
          // left out and later get empty lists.
          while (_cursor.moveToNext()) {
            final String _key;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key = null;
            } else {
              _key = _cursor.getString(_cursorIndexOfId);
            }
            if (_key != null && !_collectionFlight.containsKey(_key)) {
              _collectionFlight.put(_key, new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>());
            }
            final String _key_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key_1 = null;
            } else {
              _key_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_key_1 != null && !_collectionRoute.containsKey(_key_1)) {
              _collectionRoute.put(_key_1, new ArrayList<BaggageTrackerPnrTagRoute>());
            }
          }
          // Rewinds so the build loop below sees row 0 again after the first pass has moved to the
          // end.
          _cursor.moveToPosition(-1);
          // Loads flights, with their origin and destination, for all tags in one batched set of
          // queries instead of one query per tag.
          __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(_collectionFlight);
          // Loads routes for all collected tag ids at once.
          __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(_collectionRoute);
          // Presized to the row count, since exactly one item is added per row, including rows
          // whose tag is all-NULL.
          final List<BaggageTrackerPnrTagDBData> _result = new ArrayList<BaggageTrackerPnrTagDBData>(_cursor.getCount());
          // Second pass: one BaggageTrackerPnrTagDBData per cursor row, in cursor order.
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrTagDBData _item;
            final BaggageTrackerPnrTag _tmpTag;
            // An all-NULL row produces a null tag entity while still yielding a list item.
            if (_cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfTag)
                && _cursor.isNull(_cursorIndexOfConnectedId)
                && _cursor.isNull(_cursorIndexOfAirportCode)
                && _cursor.isNull(_cursorIndexOfAirportName)
                && _cursor.isNull(_cursorIndexOfAirportCity)
                && _cursor.isNull(_cursorIndexOfStatusCode)
                && _cursor.isNull(_cursorIndexOfStatusText)
                && _cursor.isNull(_cursorIndexOfTimeStamp)
                && _cursor.isNull(_cursorIndexOfValidStatus)
                && _cursor.isNull(_cursorIndexOfCarrierCode)
                && _cursor.isNull(_cursorIndexOfFlightNumber)
                && _cursor.isNull(_cursorIndexOfConveyorBelt)
                && _cursor.isNull(_cursorIndexOfCreatedOn)) {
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
              // Arguments are passed in table column order to the entity constructor, matching the
              // insertion adapter's binding order.
              _tmpTag = new BaggageTrackerPnrTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData> _tmpFlightsCollection;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            // Two rows sharing an id receive the same list instance from the map.
            if (_tmpKey != null) {
              _tmpFlightsCollection = _collectionFlight.get(_tmpKey);
            } else {
              _tmpFlightsCollection = new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>();
            }
            final ArrayList<BaggageTrackerPnrTagRoute> _tmpRoutesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              _tmpRoutesCollection = _collectionRoute.get(_tmpKey_1);
            } else {
              _tmpRoutesCollection = new ArrayList<BaggageTrackerPnrTagRoute>();
            }
            // Attaches the lists filled by the relation helpers to this row's tag.
            _item = new BaggageTrackerPnrTagDBData(_tmpTag,_tmpFlightsCollection,_tmpRoutesCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for later re-runs of the
          // Flow, so it is not released in this block.
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is no longer reachable, the only release point
      // for this Flow's statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByConnectedId(final String connectedId,
      final Continuation<? super List<BaggageTrackerPnrTagDBData>> continuation) {
    // Returns every tag whose connectedId equals the argument, possibly an empty list. A NULL
    // connectedId never equals a bound value in SQL, so tags without one are never returned.
    final String _sql = "SELECT * FROM BaggageTrackerPnrTag WHERE connectedId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, connectedId);
    // Ties the query to coroutine cancellation so a cancelled caller stops the SQLite read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // False means no enclosing transaction. The tag query and the relation queries run as separate
    // reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BaggageTrackerPnrTagDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrTagDBData> call() throws Exception {
        // The cursor is walked twice, and the relation helpers run their own queries between the
        // passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>>();
          // Gathers the distinct tag ids from all matched rows as relation keys.
          while (_cursor.moveToNext()) {
            final String _key;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key = null;
            } else {
              _key = _cursor.getString(_cursorIndexOfId);
            }
            if (_key != null && !_collectionFlight.containsKey(_key)) {
              _collectionFlight.put(_key, new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>());
            }
            final String _key_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key_1 = null;
            } else {
              _key_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_key_1 != null && !_collectionRoute.containsKey(_key_1)) {
              _collectionRoute.put(_key_1, new ArrayList<BaggageTrackerPnrTagRoute>());
            }
          }
          // Rewinds so the build loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // One batched query set loads the flights, with their origin and destination, for every
          // tag in this result.
          __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(_collectionFlight);
          // Routes for all matched tags, loaded in one IN query unless the id count forces
          // batching.
          __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(_collectionRoute);
          // Capacity equals the row count, as each row adds exactly one item.
          final List<BaggageTrackerPnrTagDBData> _result = new ArrayList<BaggageTrackerPnrTagDBData>(_cursor.getCount());
          // Builds one result item per row, reusing the column indices found before the first
          // pass.
          while (_cursor.moveToNext()) {
            final BaggageTrackerPnrTagDBData _item;
            final BaggageTrackerPnrTag _tmpTag;
            if (_cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfTag)
                && _cursor.isNull(_cursorIndexOfConnectedId)
                && _cursor.isNull(_cursorIndexOfAirportCode)
                && _cursor.isNull(_cursorIndexOfAirportName)
                && _cursor.isNull(_cursorIndexOfAirportCity)
                && _cursor.isNull(_cursorIndexOfStatusCode)
                && _cursor.isNull(_cursorIndexOfStatusText)
                && _cursor.isNull(_cursorIndexOfTimeStamp)
                && _cursor.isNull(_cursorIndexOfValidStatus)
                && _cursor.isNull(_cursorIndexOfCarrierCode)
                && _cursor.isNull(_cursorIndexOfFlightNumber)
                && _cursor.isNull(_cursorIndexOfConveyorBelt)
                && _cursor.isNull(_cursorIndexOfCreatedOn)) {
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
              _tmpTag = new BaggageTrackerPnrTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData> _tmpFlightsCollection;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            // A non-null id always finds the list registered in the first pass.
            if (_tmpKey != null) {
              _tmpFlightsCollection = _collectionFlight.get(_tmpKey);
            } else {
              _tmpFlightsCollection = new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>();
            }
            final ArrayList<BaggageTrackerPnrTagRoute> _tmpRoutesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              _tmpRoutesCollection = _collectionRoute.get(_tmpKey_1);
            } else {
              _tmpRoutesCollection = new ArrayList<BaggageTrackerPnrTagRoute>();
            }
            // Each item holds the tag and the shared per-id lists.
            _item = new BaggageTrackerPnrTagDBData(_tmpTag,_tmpFlightsCollection,_tmpRoutesCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are both released, since a suspend read runs only once, unlike
          // the Flow in getAll.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final String id,
      final Continuation<? super BaggageTrackerPnrTagDBData> continuation) {
    // Looks up a single tag by its primary key, so at most one row is expected. Null is returned
    // when none exists.
    final String _sql = "SELECT * FROM BaggageTrackerPnrTag WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Cancelling the calling coroutine cancels the query through this signal. Unlike the other
    // suspend reads, execute() is called with true here, so Room also runs the read on its
    // transaction dispatcher.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // @Transaction: the tag row and its flights and routes are read in one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, () -> __db.runInTransaction(new Callable<BaggageTrackerPnrTagDBData>() {
      @Override
      public BaggageTrackerPnrTagDBData call() throws Exception {
        // The cursor and both relation queries run inside the transaction opened by
        // runInTransaction, so all three see the same state of the tables.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>>();
          final ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>> _collectionRoute = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>>();
          // Even for one row this builds the key maps, keeping the relation helpers' map-based
          // calling convention.
          while (_cursor.moveToNext()) {
            final String _key;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key = null;
            } else {
              _key = _cursor.getString(_cursorIndexOfId);
            }
            if (_key != null && !_collectionFlight.containsKey(_key)) {
              _collectionFlight.put(_key, new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>());
            }
            final String _key_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _key_1 = null;
            } else {
              _key_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_key_1 != null && !_collectionRoute.containsKey(_key_1)) {
              _collectionRoute.put(_key_1, new ArrayList<BaggageTrackerPnrTagRoute>());
            }
          }
          // Rewinds before the relation fetches so moveToFirst below reads the single row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(_collectionFlight);
          __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(_collectionRoute);
          final BaggageTrackerPnrTagDBData _result;
          // Empty cursor: the transaction still commits and the call yields null.
          if (_cursor.moveToFirst()) {
            final BaggageTrackerPnrTag _tmpTag;
            if (_cursor.isNull(_cursorIndexOfId)
                && _cursor.isNull(_cursorIndexOfTag)
                && _cursor.isNull(_cursorIndexOfConnectedId)
                && _cursor.isNull(_cursorIndexOfAirportCode)
                && _cursor.isNull(_cursorIndexOfAirportName)
                && _cursor.isNull(_cursorIndexOfAirportCity)
                && _cursor.isNull(_cursorIndexOfStatusCode)
                && _cursor.isNull(_cursorIndexOfStatusText)
                && _cursor.isNull(_cursorIndexOfTimeStamp)
                && _cursor.isNull(_cursorIndexOfValidStatus)
                && _cursor.isNull(_cursorIndexOfCarrierCode)
                && _cursor.isNull(_cursorIndexOfFlightNumber)
                && _cursor.isNull(_cursorIndexOfConveyorBelt)
                && _cursor.isNull(_cursorIndexOfCreatedOn)) {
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
              _tmpTag = new BaggageTrackerPnrTag(_tmpId,_tmpTag_1,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpValidStatus,_tmpCarrierCode,_tmpFlightNumber,_tmpConveyorBelt,_tmpCreatedOn);
            }
            final ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData> _tmpFlightsCollection;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              _tmpFlightsCollection = _collectionFlight.get(_tmpKey);
            } else {
              _tmpFlightsCollection = new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>();
            }
            final ArrayList<BaggageTrackerPnrTagRoute> _tmpRoutesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              _tmpRoutesCollection = _collectionRoute.get(_tmpKey_1);
            } else {
              _tmpRoutesCollection = new ArrayList<BaggageTrackerPnrTagRoute>();
            }
            // Wraps the tag and its two relation lists; the flights list holds the airports
            // resolved in the nested lookups.
            _result = new BaggageTrackerPnrTagDBData(_tmpTag,_tmpFlightsCollection,_tmpRoutesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing here, inside the Callable, happens before runInTransaction ends
          // the transaction.
          _cursor.close();
          _statement.release();
        }
      }
    }), continuation);
  }

  // Fills each list in _map, keyed by tag id, with the flights whose connectedId equals that id.
  // Each flight is wrapped with its origin and destination looked up by the flight's own id. Lists
  // for ids without flights stay empty, and an empty map returns at once without running SQL.
  private void __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>> _map) {
    // No keys means no query; building "IN ()" would be invalid SQL anyway.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind. When there are more keys than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT, the library splits the map into smaller maps and calls
    // this method again for each, writing the lists back. The true flag matches maps whose values
    // are lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the flight columns in a fixed order. The constant indices below depend on this
    // order, so the SELECT and the indices must change together.
    _stringBuilder.append("SELECT `id`,`connectedId`,`scheduledDepartureDate`,`flightNumber`,`operatingCarrierCode`,`marketingCarrierCode`,`order`,`createdOn` FROM `BaggageTrackerPnrTagFlight` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, comma-separated. For 3 tag ids the clause becomes "IN (?,?,?)" and
    // _argCount below is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // All arguments are IN keys; no other parameters precede them.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's keySet order, starting at position 1, so parameter n holds the nth
    // key.
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is walked twice, once for flight ids and once to build entries, while the origin
    // and destination queries run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Position of the column used to find each flight's owning tag in _map.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      // If the column is missing, nothing is added and the caller's lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions matching the SELECT list above, used instead of name lookups.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfScheduledDepartureDate = 2;
      final int _cursorIndexOfFlightNumber = 3;
      final int _cursorIndexOfOperatingCarrierCode = 4;
      final int _cursorIndexOfMarketingCarrierCode = 5;
      final int _cursorIndexOfOrder = 6;
      final int _cursorIndexOfCreatedOn = 7;
      // Origin and destination rows are linked by the flight's id
      final ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerPnrTagFlightOrigin>();
      // Values start as null placeholders; the destination helper replaces a value only when it
      // finds a row for that flight id.
      final ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerPnrTagFlightDestination>();
      // Registers every returned flight id as a key in both maps, keyed by the flight's id column,
      // not by the tag id.
      while (_cursor.moveToNext()) {
        _collectionOrigin.put(_cursor.getString(_cursorIndexOfId), null);
        _collectionDestination.put(_cursor.getString(_cursorIndexOfId), null);
      }
      // Rewinds so the build loop sees all flight rows again.
      _cursor.moveToPosition(-1);
      // Replaces each null placeholder with the origin whose connectedId equals that flight id;
      // flights without an origin keep null.
      __fetchRelationshipBaggageTrackerPnrTagFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightOrigin(_collectionOrigin);
      // Does the same for destinations, from their own table.
      __fetchRelationshipBaggageTrackerPnrTagFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightDestination(_collectionDestination);
      // Second pass builds one entry per flight row and appends it to its tag's list.
      while (_cursor.moveToNext()) {
        // The flight's connectedId names the tag id whose list receives this flight.
        final String _key = _cursor.getString(_itemKeyIndex);
        final ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData> _tmpRelation = _map.get(_key);
        // Rows whose connectedId is not one of the requested keys find no list and are skipped.
        if (_tmpRelation != null) {
          final BaggageTrackerPnrTagFlightWithAirportDBData _item_1;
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
          // order is read as a plain int; a NULL value in that column reads as 0.
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final String _tmpCreatedOn;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
          }
          // Argument order follows the SELECT's column order.
          _tmpFlight = new BaggageTrackerPnrTagFlight(_tmpId,_tmpConnectedId,_tmpScheduledDepartureDate,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Origin for this flight, or null when the origin table held no row for its id.
          final BaggageTrackerPnrTagFlightOrigin _tmpOriginRelation = _collectionOrigin.get(_tmpKey);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // Destination looked up the same way in its own map; null when none was found.
          final BaggageTrackerPnrTagFlightDestination _tmpDestinationRelation = _collectionDestination.get(_tmpKey_1);
          _item_1 = new BaggageTrackerPnrTagFlightWithAirportDBData(_tmpFlight,_tmpOriginRelation,_tmpDestinationRelation);
          // Appended in cursor order. No ORDER BY is used, so the order field is carried on the
          // entity but does not sort the list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes only the cursor; the statement acquired above is not released in this helper.
      _cursor.close();
    }
  }

  // Fills _map, keyed by flight id, with the destination row whose connectedId equals each key.
  // Keys with no destination keep their existing value, null as set by the flight helper, and an
  // empty map returns without a query.
  private void __fetchRelationshipBaggageTrackerPnrTagFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightDestination(
      @NonNull final ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Over the bind limit, the map is split into smaller maps and this method runs once per part.
    // The false flag matches maps whose values are single entities, not lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightDestination(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Destination columns in a fixed order matching the constant indices below.
    _stringBuilder.append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrTagFlightDestination` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per flight id, e.g. 2 ids give "IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // This read does not ask DBUtil.query for the maybe-copy option, because this cursor is walked
    // only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Locates connectedId, which here holds a flight id.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      // Without the key column, no destination can be assigned, and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfAirportCode = 2;
      final int _cursorIndexOfAirportName = 3;
      final int _cursorIndexOfAirportCity = 4;
      final int _cursorIndexOfCreatedOn = 5;
      // Single pass: each row whose key is in the map becomes that key's destination.
      while (_cursor.moveToNext()) {
        final String _key;
        if (_cursor.isNull(_itemKeyIndex)) {
          _key = null;
        } else {
          _key = _cursor.getString(_itemKeyIndex);
        }
        // A row is taken only if its connectedId is non-null and was requested; other rows are
        // ignored.
        if (_key != null && _map.containsKey(_key)) {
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
          // put() overwrites, so if a flight has several destination rows, the last one the cursor
          // returns wins. Example: rows D1 then D2 for flight F leave F mapped to D2.
          _map.put(_key, new BaggageTrackerPnrTagFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn));
        }
      }
    } finally {
      // Only the cursor is closed in this helper.
      _cursor.close();
    }
  }

  // Fills _map, keyed by flight id, with the origin row whose connectedId equals each key, in the
  // same way destinations are filled. Keys without an origin keep their existing value.
  private void __fetchRelationshipBaggageTrackerPnrTagFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightOrigin(
      @NonNull final ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits an oversized key set into batches under the bind-parameter limit and recurses per
    // batch, with the flag for single-entity values.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightOrigin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Origin columns in the order the fixed indices below assume.
    _stringBuilder.append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrTagFlightOrigin` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Read in a single pass, without the maybe-copy option.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      // A missing key column leaves every origin unset.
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
        final String _key;
        if (_cursor.isNull(_itemKeyIndex)) {
          _key = null;
        } else {
          _key = _cursor.getString(_itemKeyIndex);
        }
        // Only requested, non-null keys are filled.
        if (_key != null && _map.containsKey(_key)) {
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
          // The last matching row wins when a flight has more than one origin row.
          _map.put(_key, new BaggageTrackerPnrTagFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends to each list in _map, keyed by tag id, the route rows whose connectedId equals that
  // key. Keys without routes keep their empty list, and an empty map returns without running a
  // query.
  private void __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Over the bind limit, the library splits the map and runs this method per part; true matches
    // list-valued maps.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Route columns in a fixed order; the constant indices below must follow any change to this
    // list.
    _stringBuilder.append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timestamp`,`carrierCode`,`flightNumber`,`order`,`createdOn` FROM `BaggageTrackerPnrTagRoute` WHERE `connectedId` IN (");
    final int _inputSize = _map.size();
    // One "?" per tag id, e.g. 3 ids give "IN (?,?,?)" with 3 bound arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Read once from start to end, without the maybe-copy option.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      // Without a connectedId column, no route can be assigned and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions taken from the SELECT order above, not looked up by name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfAirportCode = 2;
      final int _cursorIndexOfAirportName = 3;
      final int _cursorIndexOfAirportCity = 4;
      final int _cursorIndexOfStatusCode = 5;
      final int _cursorIndexOfStatusText = 6;
      final int _cursorIndexOfTimestamp = 7;
      final int _cursorIndexOfCarrierCode = 8;
      final int _cursorIndexOfFlightNumber = 9;
      final int _cursorIndexOfOrder = 10;
      final int _cursorIndexOfCreatedOn = 11;
      while (_cursor.moveToNext()) {
        final String _key;
        if (_cursor.isNull(_itemKeyIndex)) {
          _key = null;
        } else {
          _key = _cursor.getString(_itemKeyIndex);
        }
        // NULL connectedIds are skipped before the lookup.
        if (_key != null) {
          // Only keys present in _map have a list; rows for other ids are dropped.
          final ArrayList<BaggageTrackerPnrTagRoute> _tmpRelation = _map.get(_key);
          if (_tmpRelation != null) {
            final BaggageTrackerPnrTagRoute _item_1;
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
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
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
            // NULL in order reads as 0, the same as in the flight helper.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _item_1 = new BaggageTrackerPnrTagRoute(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimestamp,_tmpCarrierCode,_tmpFlightNumber,_tmpOrder,_tmpCreatedOn);
            // Routes keep cursor order in the list; the order field is stored on each route but
            // does not sort the list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor; the pooled statement acquired above is not released here.
      _cursor.close();
    }
  }

  // Returns an empty list because the one converter this DAO needs is created directly in the
  // field above rather than supplied by the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
