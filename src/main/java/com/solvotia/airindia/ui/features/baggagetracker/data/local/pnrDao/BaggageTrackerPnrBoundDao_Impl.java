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
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatusTypeConverter;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlight;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightDestination;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagFlightOrigin;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTagRoute;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;
import kotlin.coroutines.Continuation;

/**
 * Data access for BaggageTrackerPnrBound rows, written in the form Room generates. A bound is read with its passengers (and their tags) and its flights (with origin and destination).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerPnrBoundDao_Impl implements BaggageTrackerPnrBoundDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BaggageTrackerPnrBound> __insertionAdapterOfBaggageTrackerPnrBound;

  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrBound> __deletionAdapterOfBaggageTrackerPnrBound;

  private final EntityDeletionOrUpdateAdapter<BaggageTrackerPnrBound> __updateAdapterOfBaggageTrackerPnrBound;

  private final BaggageTrackerTagValidStatusTypeConverter __baggageTrackerTagValidStatusTypeConverter = new BaggageTrackerTagValidStatusTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderBounds;

  public BaggageTrackerPnrBoundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerPnrBound = new EntityInsertionAdapter<BaggageTrackerPnrBound>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BaggageTrackerPnrBound` (`id`,`connectedId`,`trackableWindow`,`order`,`createdOn`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrBound entity) {
        __bindBaggageTrackerPnrBound(statement, entity);
      }
    };
    this.__deletionAdapterOfBaggageTrackerPnrBound = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrBound>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BaggageTrackerPnrBound` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrBound entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerPnrBound = new EntityDeletionOrUpdateAdapter<BaggageTrackerPnrBound>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `BaggageTrackerPnrBound` SET `id` = ?,`connectedId` = ?,`trackableWindow` = ?,`order` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerPnrBound entity) {
        __bindBaggageTrackerPnrBound(statement, entity);
        statement.bindString(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM BaggageTrackerPnrBound WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteOlderBounds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM BaggageTrackerPnrBound WHERE connectedId NOT IN (SELECT id FROM BaggageTrackerPnr)";
      }
    };
  }

  private static void __bindBaggageTrackerPnrBound(@NonNull final SupportSQLiteStatement statement,
      @NonNull final BaggageTrackerPnrBound entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getConnectedId());
    statement.bindString(3, entity.getTrackableWindow());
    statement.bindLong(4, entity.getOrder());
    if (entity.getCreatedOn() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCreatedOn());
    }
  }

  @Override
  public Object insert(final BaggageTrackerPnrBound value, final Continuation<? super Unit> $completion) {
    return BaggageTrackerPnrBoundDao.DefaultImpls.insert(BaggageTrackerPnrBoundDao_Impl.this, value, $completion);
  }

  @Override
  public Object insertValue(final BaggageTrackerPnrBound value, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerPnrBound.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BaggageTrackerPnrBound value, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBaggageTrackerPnrBound.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BaggageTrackerPnrBound value, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBaggageTrackerPnrBound.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByID(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
        _stmt.bindString(1, id);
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
          __preparedStmtOfDeleteByID.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOlderBounds(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderBounds.acquire();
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
          __preparedStmtOfDeleteOlderBounds.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByConnectedId(final String connectedId,
      final Continuation<? super List<BaggageTrackerPnrBoundDBData>> $completion) {
    return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<List<BaggageTrackerPnrBoundDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrBoundDBData> call() throws Exception {
        return __queryBounds(Collections.singletonList(connectedId));
      }
    }, $completion);
  }

  @Override
  public Object getById(final String id,
      final Continuation<? super BaggageTrackerPnrBoundDBData> $completion) {
    return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<BaggageTrackerPnrBoundDBData>() {
      @Override
      public BaggageTrackerPnrBoundDBData call() throws Exception {
        // The bound is found by its own id: the bounds of its PNR are read and this one is kept.
        final List<String> _pnrIds = new ArrayList<String>();
        final Cursor _cursor = __db.query("SELECT connectedId FROM BaggageTrackerPnrBound WHERE id = ?", new Object[] {id});
        try {
          while (_cursor.moveToNext()) {
            _pnrIds.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (BaggageTrackerPnrBoundDBData _item : __queryBounds(_pnrIds)) {
          if (_item.getBound().getId().equals(id)) {
            return _item;
          }
        }
        return null;
      }
    }, $completion);
  }

  @Override
  public Flow<List<BaggageTrackerPnrBoundDBData>> getAll() {
    final String _sql = "SELECT DISTINCT connectedId FROM BaggageTrackerPnrBound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"BaggageTrackerPnrTagFlightOrigin",
        "BaggageTrackerPnrTagFlightDestination","BaggageTrackerPnrTagFlight","BaggageTrackerPnrTagRoute","BaggageTrackerPnrTag","BaggageTrackerPnrPassenger","BaggageTrackerPnrFlightOrigin","BaggageTrackerPnrFlightDestination","BaggageTrackerPnrFlight","BaggageTrackerPnrBound"}, new Callable<List<BaggageTrackerPnrBoundDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerPnrBoundDBData> call() throws Exception {
        final List<String> _keys = new ArrayList<String>();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          while (_cursor.moveToNext()) {
            _keys.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        return __queryBounds(_keys);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads, in one transaction, the bounds whose connectedId (the PNR id) is one of the keys, each
  // with its passengers (and their tags) and flights.
  private List<BaggageTrackerPnrBoundDBData> __queryBounds(final List<String> connectedIds) {
    __db.beginTransaction();
    try {
      final ArrayMap<String, ArrayList<BaggageTrackerPnrBoundDBData>> _collectionBound = new ArrayMap<String, ArrayList<BaggageTrackerPnrBoundDBData>>();
      for (String _key : connectedIds) {
        if (!_collectionBound.containsKey(_key)) {
          _collectionBound.put(_key, new ArrayList<BaggageTrackerPnrBoundDBData>());
        }
      }
      __fetchRelationshipBaggageTrackerPnrBoundAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrBoundDBData(_collectionBound);
      final List<BaggageTrackerPnrBoundDBData> _result = new ArrayList<BaggageTrackerPnrBoundDBData>();
      for (String _key : connectedIds) {
        _result.addAll(_collectionBound.get(_key));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrBoundAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrBoundDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrBoundDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map returns at once, so no query is built with an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite commonly caps a statement at 999 bound parameters, and each key here takes one. A
    // larger map is handed to RelationUtil, which calls back into this method through the lambda.
    // Because of this check, any call that reaches the query below binds at most 999 keys. The
    // true flag matches every list-valued map in this class; the single-valued origin and
    // destination maps pass false.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrBoundAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrBoundDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`trackableWindow`,`order`,`createdOn` FROM `BaggageTrackerPnrBound` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    // The SQL must end up with exactly _inputSize placeholders, one for each key bound in the loop
    // below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      // connectedId is looked up by name; the other columns are read by fixed position. If the
      // result has no connectedId column, the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the column order of the SELECT above. Reordering that list means
      // renumbering them here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfTrackableWindow = 2;
      final int _cursorIndexOfOrder = 3;
      final int _cursorIndexOfCreatedOn = 4;
      final ArrayMap<String, ArrayList<BaggageTrackerPnrPaxDBData>> _collectionPassenger = new ArrayMap<String, ArrayList<BaggageTrackerPnrPaxDBData>>();
      final ArrayMap<String, ArrayList<BaggageTrackerPnrFlightWithAirportDBData>> _collectionFlight = new ArrayMap<String, ArrayList<BaggageTrackerPnrFlightWithAirportDBData>>();
      // Each bound id goes into both child maps, each with its own empty list, so the lookups at
      // 444 and 448 never return null for it.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionPassenger.containsKey(_tmpKey)) {
          _collectionPassenger.put(_tmpKey, new ArrayList<BaggageTrackerPnrPaxDBData>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionFlight.containsKey(_tmpKey_1)) {
          _collectionFlight.put(_tmpKey_1, new ArrayList<BaggageTrackerPnrFlightWithAirportDBData>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipBaggageTrackerPnrPassengerAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrPaxDBData(_collectionPassenger);
      // Passengers and flights are keyed by bound id, so their connectedId must hold that bound's
      // id to be attached.
      __fetchRelationshipBaggageTrackerPnrFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrFlightWithAirportDBData(_collectionFlight);
      while (_cursor.moveToNext()) {
        // Bounds are grouped under their connectedId, which holds the id of the PNR they belong
        // to. A row whose connectedId was not requested is skipped. There is no ORDER BY, so each
        // list follows the row order SQLite returns; the order column is only copied into the
        // model.
        final ArrayList<BaggageTrackerPnrBoundDBData> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final BaggageTrackerPnrBoundDBData _item_1;
          final BaggageTrackerPnrBound _tmpBound;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpConnectedId;
          _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
          final String _tmpTrackableWindow;
          _tmpTrackableWindow = _cursor.getString(_cursorIndexOfTrackableWindow);
          final int _tmpOrder;
          // order has no null check and is read as a plain int.
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final String _tmpCreatedOn;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
          }
          _tmpBound = new BaggageTrackerPnrBound(_tmpId,_tmpConnectedId,_tmpTrackableWindow,_tmpOrder,_tmpCreatedOn);
          final ArrayList<BaggageTrackerPnrPaxDBData> _tmpPassengerCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpPassengerCollection = _collectionPassenger.get(_tmpKey_2);
          final ArrayList<BaggageTrackerPnrFlightWithAirportDBData> _tmpFlightCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          _tmpFlightCollection = _collectionFlight.get(_tmpKey_3);
          _item_1 = new BaggageTrackerPnrBoundDBData(_tmpBound,_tmpPassengerCollection,_tmpFlightCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrPassengerAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrPaxDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrPaxDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrPassengerAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrPaxDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`title`,`firstName`,`lastName`,`createdOn` FROM `BaggageTrackerPnrPassenger` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfFirstName = 3;
      final int _cursorIndexOfLastName = 4;
      final int _cursorIndexOfCreatedOn = 5;
      final ArrayMap<String, ArrayList<BaggageTrackerPnrTagDBData>> _collectionTag = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagDBData>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionTag.containsKey(_tmpKey)) {
          _collectionTag.put(_tmpKey, new ArrayList<BaggageTrackerPnrTagDBData>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipBaggageTrackerPnrTagAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagDBData(_collectionTag);
      while (_cursor.moveToNext()) {
        final ArrayList<BaggageTrackerPnrPaxDBData> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final BaggageTrackerPnrPaxDBData _item_1;
          final BaggageTrackerPnrPassenger _tmpPassenger;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpConnectedId;
          _tmpConnectedId = _cursor.getString(_cursorIndexOfConnectedId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpCreatedOn;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
          }
          _tmpPassenger = new BaggageTrackerPnrPassenger(_tmpId,_tmpConnectedId,_tmpTitle,_tmpFirstName,_tmpLastName,_tmpCreatedOn);
          final ArrayList<BaggageTrackerPnrTagDBData> _tmpTagCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpTagCollection = _collectionTag.get(_tmpKey_1);
          _item_1 = new BaggageTrackerPnrPaxDBData(_tmpPassenger,_tmpTagCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrTagAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrTagDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`tag`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timeStamp`,`validStatus`,`carrierCode`,`flightNumber`,`conveyorBelt`,`createdOn` FROM `BaggageTrackerPnrTag` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // connectedId sits at position 2 here, not 1, because tag comes before it in the SELECT.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTag = 1;
      final int _cursorIndexOfConnectedId = 2;
      final int _cursorIndexOfAirportCode = 3;
      final int _cursorIndexOfAirportName = 4;
      final int _cursorIndexOfAirportCity = 5;
      final int _cursorIndexOfStatusCode = 6;
      final int _cursorIndexOfStatusText = 7;
      final int _cursorIndexOfTimeStamp = 8;
      final int _cursorIndexOfValidStatus = 9;
      final int _cursorIndexOfCarrierCode = 10;
      final int _cursorIndexOfFlightNumber = 11;
      final int _cursorIndexOfConveyorBelt = 12;
      final int _cursorIndexOfCreatedOn = 13;
      final ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>> _collectionFlights = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>>();
      final ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>> _collectionRoutes = new ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          if (!_collectionFlights.containsKey(_tmpKey)) {
            _collectionFlights.put(_tmpKey, new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>());
          }
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey_1 != null) {
          if (!_collectionRoutes.containsKey(_tmpKey_1)) {
            _collectionRoutes.put(_tmpKey_1, new ArrayList<BaggageTrackerPnrTagRoute>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(_collectionFlights);
      __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(_collectionRoutes);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_2 != null) {
          // Tags are grouped under the passenger id held in connectedId. A row for a passenger
          // that was not requested is skipped.
          final ArrayList<BaggageTrackerPnrTagDBData> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final BaggageTrackerPnrTagDBData _item_1;
            final BaggageTrackerPnrTag _tmpTag;
            final boolean _cursorValueIsNull0;
            final boolean _cursorValueIsNull1;
            final boolean _cursorValueIsNull2;
            final boolean _cursorValueIsNull3;
            final boolean _cursorValueIsNull4;
            final boolean _cursorValueIsNull5;
            final boolean _cursorValueIsNull6;
            final boolean _cursorValueIsNull7;
            final boolean _cursorValueIsNull8;
            final boolean _cursorValueIsNull9;
            final boolean _cursorValueIsNull10;
            final boolean _cursorValueIsNull11;
            final boolean _cursorValueIsNull12;
            final boolean _cursorValueIsNull13;
            _cursorValueIsNull0 = _cursor.isNull(_cursorIndexOfId);
            _cursorValueIsNull1 = _cursor.isNull(_cursorIndexOfTag);
            _cursorValueIsNull2 = _cursor.isNull(_cursorIndexOfConnectedId);
            _cursorValueIsNull3 = _cursor.isNull(_cursorIndexOfAirportCode);
            _cursorValueIsNull4 = _cursor.isNull(_cursorIndexOfAirportName);
            _cursorValueIsNull5 = _cursor.isNull(_cursorIndexOfAirportCity);
            _cursorValueIsNull6 = _cursor.isNull(_cursorIndexOfStatusCode);
            _cursorValueIsNull7 = _cursor.isNull(_cursorIndexOfStatusText);
            _cursorValueIsNull8 = _cursor.isNull(_cursorIndexOfTimeStamp);
            _cursorValueIsNull9 = _cursor.isNull(_cursorIndexOfValidStatus);
            _cursorValueIsNull10 = _cursor.isNull(_cursorIndexOfCarrierCode);
            _cursorValueIsNull11 = _cursor.isNull(_cursorIndexOfFlightNumber);
            _cursorValueIsNull12 = _cursor.isNull(_cursorIndexOfConveyorBelt);
            _cursorValueIsNull13 = _cursor.isNull(_cursorIndexOfCreatedOn);
            if (_cursorValueIsNull0 && _cursorValueIsNull1 && _cursorValueIsNull2 && _cursorValueIsNull3 && _cursorValueIsNull4 && _cursorValueIsNull5 && _cursorValueIsNull6 && _cursorValueIsNull7 && _cursorValueIsNull8 && _cursorValueIsNull9 && _cursorValueIsNull10 && _cursorValueIsNull11 && _cursorValueIsNull12 && _cursorValueIsNull13) {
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
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfValidStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfValidStatus);
              }
              final BaggageTrackerTagValidStatus _tmpValidStatus;
              // validStatus is stored as text. The converter is called only for a non-null value,
              // so a NULL column stays null.
              _tmpValidStatus = _tmp == null ? null : __baggageTrackerTagValidStatusTypeConverter.to(_tmp);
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
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            // A tag row with a NULL id was never added as a key in the first pass. It gets fresh
            // empty flight and route lists instead of a map lookup.
            if (_tmpKey_3 != null) {
              _tmpFlightsCollection = _collectionFlights.get(_tmpKey_3);
            } else {
              _tmpFlightsCollection = new ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>();
            }
            final ArrayList<BaggageTrackerPnrTagRoute> _tmpRoutesCollection;
            final String _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpRoutesCollection = _collectionRoutes.get(_tmpKey_4);
            } else {
              _tmpRoutesCollection = new ArrayList<BaggageTrackerPnrTagRoute>();
            }
            _item_1 = new BaggageTrackerPnrTagDBData(_tmpTag,_tmpFlightsCollection,_tmpRoutesCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrTagFlightWithAirportDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`scheduledDepartureDate`,`flightNumber`,`operatingCarrierCode`,`marketingCarrierCode`,`order`,`createdOn` FROM `BaggageTrackerPnrTagFlight` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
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
      final ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerPnrTagFlightOrigin>();
      final ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerPnrTagFlightDestination>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        // Single-valued maps again: null placeholders that stay null when a flight has no airport
        // row.
        _collectionOrigin.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        _collectionDestination.put(_tmpKey_1, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipBaggageTrackerPnrTagFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightOrigin(_collectionOrigin);
      __fetchRelationshipBaggageTrackerPnrTagFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightDestination(_collectionDestination);
      while (_cursor.moveToNext()) {
        final ArrayList<BaggageTrackerPnrTagFlightWithAirportDBData> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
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
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final String _tmpCreatedOn;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
          }
          _tmpFlight = new BaggageTrackerPnrTagFlight(_tmpId,_tmpConnectedId,_tmpScheduledDepartureDate,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
          final BaggageTrackerPnrTagFlightOrigin _tmpOrigin;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpOrigin = _collectionOrigin.get(_tmpKey_2);
          final BaggageTrackerPnrTagFlightDestination _tmpDestination;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          _tmpDestination = _collectionDestination.get(_tmpKey_3);
          _item_1 = new BaggageTrackerPnrTagFlightWithAirportDBData(_tmpFlight,_tmpOrigin,_tmpDestination);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrTagFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightOrigin(
      @NonNull final ArrayMap<String, BaggageTrackerPnrTagFlightOrigin> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightOrigin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrTagFlightOrigin` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
            final BaggageTrackerPnrTagFlightOrigin _item_1;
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
            _item_1 = new BaggageTrackerPnrTagFlightOrigin(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrTagFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightDestination(
      @NonNull final ArrayMap<String, BaggageTrackerPnrTagFlightDestination> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagFlightDestination(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrTagFlightDestination` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
            final BaggageTrackerPnrTagFlightDestination _item_1;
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
            _item_1 = new BaggageTrackerPnrTagFlightDestination(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpCreatedOn);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrTagRoute>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrTagRoute(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timestamp`,`carrierCode`,`flightNumber`,`order`,`createdOn` FROM `BaggageTrackerPnrTagRoute` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      final int _cursorIndexOfStatusCode = 5;
      final int _cursorIndexOfStatusText = 6;
      final int _cursorIndexOfTimestamp = 7;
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
          final ArrayList<BaggageTrackerPnrTagRoute> _tmpRelation = _map.get(_tmpKey);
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
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            _item_1 = new BaggageTrackerPnrTagRoute(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimestamp,_tmpCarrierCode,_tmpFlightNumber,_tmpOrder,_tmpCreatedOn);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrFlightWithAirportDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerPnrFlightWithAirportDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerPnrFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalPnrDaoBaggageTrackerPnrFlightWithAirportDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`departureDate`,`departureDateUtc`,`arrivalDate`,`arrivalDateUtc`,`flightNumber`,`operatingCarrierCode`,`marketingCarrierCode`,`order`,`createdOn` FROM `BaggageTrackerPnrFlight` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "connectedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConnectedId = 1;
      final int _cursorIndexOfDepartureDate = 2;
      final int _cursorIndexOfDepartureDateUtc = 3;
      final int _cursorIndexOfArrivalDate = 4;
      final int _cursorIndexOfArrivalDateUtc = 5;
      final int _cursorIndexOfFlightNumber = 6;
      final int _cursorIndexOfOperatingCarrierCode = 7;
      final int _cursorIndexOfMarketingCarrierCode = 8;
      final int _cursorIndexOfOrder = 9;
      final int _cursorIndexOfCreatedOn = 10;
      final ArrayMap<String, BaggageTrackerPnrFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerPnrFlightOrigin>();
      final ArrayMap<String, BaggageTrackerPnrFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerPnrFlightDestination>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        // These maps hold one value per flight, so keys go in with null values. A repeated id just
        // writes null again. A flight with no matching airport row keeps null for that end in the
        // result.
        _collectionOrigin.put(_tmpKey, null);
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        _collectionDestination.put(_tmpKey_1, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipBaggageTrackerPnrFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightOrigin(_collectionOrigin);
      __fetchRelationshipBaggageTrackerPnrFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightDestination(_collectionDestination);
      while (_cursor.moveToNext()) {
        final ArrayList<BaggageTrackerPnrFlightWithAirportDBData> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final BaggageTrackerPnrFlightWithAirportDBData _item_1;
          final BaggageTrackerPnrFlight _tmpFlight;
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
          _tmpFlight = new BaggageTrackerPnrFlight(_tmpId,_tmpConnectedId,_tmpDepartureDate,_tmpDepartureDateUtc,_tmpArrivalDate,_tmpArrivalDateUtc,_tmpFlightNumber,_tmpOperatingCarrierCode,_tmpMarketingCarrierCode,_tmpOrder,_tmpCreatedOn);
          final BaggageTrackerPnrFlightOrigin _tmpOrigin;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpOrigin = _collectionOrigin.get(_tmpKey_2);
          final BaggageTrackerPnrFlightDestination _tmpDestination;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          _tmpDestination = _collectionDestination.get(_tmpKey_3);
          _item_1 = new BaggageTrackerPnrFlightWithAirportDBData(_tmpFlight,_tmpOrigin,_tmpDestination);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightOrigin(
      @NonNull final ArrayMap<String, BaggageTrackerPnrFlightOrigin> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightOrigin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrFlightOrigin` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
        // A row with a NULL connectedId cannot match a requested key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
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
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerPnrFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightDestination(
      @NonNull final ArrayMap<String, BaggageTrackerPnrFlightDestination> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerPnrFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbPnrBaggageTrackerPnrFlightDestination(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`createdOn` FROM `BaggageTrackerPnrFlightDestination` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    return Collections.emptyList();
  }
}
