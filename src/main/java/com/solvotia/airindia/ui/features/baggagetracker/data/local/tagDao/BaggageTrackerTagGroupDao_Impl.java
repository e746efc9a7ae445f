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
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup;

/**
 * Data access for BaggageTrackerTagGroup rows, written in the form Room generates. Each group is
 * read with its tags (connectedId = group id), and each tag with its flights and routes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaggageTrackerTagGroupDao_Impl implements BaggageTrackerTagGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BaggageTrackerTagGroup> __insertionAdapterOfBaggageTrackerTagGroup;

  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroup> __deletionAdapterOfBaggageTrackerTagGroup;

  private final EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroup> __updateAdapterOfBaggageTrackerTagGroup;

  private final BaggageTrackerTagValidStatusTypeConverter __baggageTrackerTagValidStatusTypeConverter = new BaggageTrackerTagValidStatusTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  public BaggageTrackerTagGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageTrackerTagGroup = new EntityInsertionAdapter<BaggageTrackerTagGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BaggageTrackerTagGroup` (`id`,`carrierCode`,`flightNumber`,`departureDate`,`createdOn`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroup entity) {
        __bindTagGroup(statement, entity);
      }
    };
    this.__deletionAdapterOfBaggageTrackerTagGroup = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BaggageTrackerTagGroup` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroup entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfBaggageTrackerTagGroup = new EntityDeletionOrUpdateAdapter<BaggageTrackerTagGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `BaggageTrackerTagGroup` SET `id` = ?,`carrierCode` = ?,`flightNumber` = ?,`departureDate` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BaggageTrackerTagGroup entity) {
        __bindTagGroup(statement, entity);
        statement.bindString(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM BaggageTrackerTagGroup WHERE id = ?";
      }
    };
  }

  private static void __bindTagGroup(@NonNull final SupportSQLiteStatement statement,
      @NonNull final BaggageTrackerTagGroup entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getCarrierCode());
    statement.bindString(3, entity.getFlightNumber());
    statement.bindString(4, entity.getDepartureDate());
    if (entity.getCreatedOn() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCreatedOn());
    }
  }

  @Override
  public Object insert(final BaggageTrackerTagGroup value,
      final Continuation<? super Unit> $completion) {
    return BaggageTrackerTagGroupDao.DefaultImpls.insert(BaggageTrackerTagGroupDao_Impl.this, value, $completion);
  }

  @Override
  public Object insertValue(final BaggageTrackerTagGroup value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBaggageTrackerTagGroup.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BaggageTrackerTagGroup value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBaggageTrackerTagGroup.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BaggageTrackerTagGroup value,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBaggageTrackerTagGroup.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByID(final String groupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
        _stmt.bindString(1, groupId);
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
  public Flow<List<BaggageTrackerTagGroupDBData>> getAll() {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"BaggageTrackerTagGroupFlightOrigin",
        "BaggageTrackerTagGroupFlightDestination","BaggageTrackerTagGroupFlight","BaggageTrackerTagGroupTagRoute","BaggageTrackerTagGroupTag","BaggageTrackerTagGroup"}, new Callable<List<BaggageTrackerTagGroupDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupDBData> call() throws Exception {
        return __queryTagGroups(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object get(final String carrierCode, final String departureDate, final String flightNumber,
      final Continuation<? super List<BaggageTrackerTagGroupDBData>> $completion) {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroup WHERE carrierCode = ? AND departureDate = ? AND flightNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, carrierCode);
    _statement.bindString(2, departureDate);
    _statement.bindString(3, flightNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BaggageTrackerTagGroupDBData>>() {
      @Override
      @NonNull
      public List<BaggageTrackerTagGroupDBData> call() throws Exception {
        try {
          return __queryTagGroups(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String id,
      final Continuation<? super BaggageTrackerTagGroupDBData> $completion) {
    final String _sql = "SELECT * FROM BaggageTrackerTagGroup WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, 1, id);
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BaggageTrackerTagGroupDBData>() {
      @Override
      @NonNull
      public BaggageTrackerTagGroupDBData call() throws Exception {
        try {
          final List<BaggageTrackerTagGroupDBData> _list = __queryTagGroups(_statement);
          if (_list.isEmpty()) {
            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <BaggageTrackerTagGroupDBData>.");
          }
          return _list.get(0);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs a group query in one transaction and attaches each group's tags.
  private List<BaggageTrackerTagGroupDBData> __queryTagGroups(final RoomSQLiteQuery _statement) {
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
        final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
        final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
        final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
        final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagDBData>> _collectionTags = new ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagDBData>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionTags.containsKey(_tmpKey)) {
            _collectionTags.put(_tmpKey, new ArrayList<BaggageTrackerTagGroupTagDBData>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipBaggageTrackerTagGroupTagAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagDBData(_collectionTags);
        final List<BaggageTrackerTagGroupDBData> _result = new ArrayList<BaggageTrackerTagGroupDBData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
          final String _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
          final String _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
          final String _tmpCreatedOn;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
          }
          final BaggageTrackerTagGroup _tmpGroup = new BaggageTrackerTagGroup(_tmpId,_tmpCarrierCode,_tmpFlightNumber,_tmpDepartureDate,_tmpCreatedOn);
          _result.add(new BaggageTrackerTagGroupDBData(_tmpGroup, _collectionTags.get(_tmpId)));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each group's list with the tags whose connectedId is that group's id, each tag with its
  // flights and routes.
  private void __fetchRelationshipBaggageTrackerTagGroupTagAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupTagAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM `BaggageTrackerTagGroupTag` WHERE `connectedId` IN (");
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
      // The list is sized to the row count. A connected id with no tags gives an empty list.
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
        final ArrayList<BaggageTrackerTagGroupTagDBData> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          _tmpRelation.add(new BaggageTrackerTagGroupTagDBData(_tmpTag,_tmpFlightList,_tmpRouteList));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagRoute>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to match, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupTagRouteAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupTagRoute(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The fixed indexes 0 to 11 below depend on this exact column order. Any change to the SELECT
    // list must be matched there.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`connectedId`,`airportCode`,`airportName`,`airportCity`,`statusCode`,`statusText`,`timestamp`,`carrierCode`,`flightNumber`,`order`,`createdOn` FROM `BaggageTrackerTagGroupTagRoute` WHERE `connectedId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder is bound per key at positions 1 to n. For example, three keys bind positions
    // 1, 2 and 3.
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
      // On -1 the method returns without attaching anything, and every list or value in _map stays
      // as it was.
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
          // The get returns null for a connectedId outside this map, for example one that belongs
          // to another chunk. Such a row is skipped.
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
            // Like the flight's order, this is read as a plain int with no NULL branch.
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            // Route rows are appended in cursor order. The SELECT has no ORDER BY, so the order
            // column is carried along but not applied here.
            _tmpRelation.add(new BaggageTrackerTagGroupTagRoute(_tmpId,_tmpConnectedId,_tmpAirportCode,_tmpAirportName,_tmpAirportCity,_tmpStatusCode,_tmpStatusText,_tmpTimeStamp,_tmpCarrierCode,_tmpFlightNumber,_tmpOrder,_tmpCreatedOn));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(
      @NonNull final ArrayMap<String, ArrayList<BaggageTrackerTagGroupTagFlightDBData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // The flight relation must also take this path for more than 999 tag ids, since each chunk
      // repeats the nested origin and destination fetches.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightAscomBetsAirindiaUiFeaturesBaggagetrackerDataLocalTagDaoBaggageTrackerTagGroupTagFlightDBData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The fixed indexes 0 to 7 below depend on this column order.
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
      // Origin and destination are keyed by the flight's own id, not by the tag id. Each key
      // starts mapped to null and is filled by the nested fetches below.
      final ArrayMap<String, BaggageTrackerTagGroupFlightOrigin> _collectionOrigin = new ArrayMap<String, BaggageTrackerTagGroupFlightOrigin>();
      final ArrayMap<String, BaggageTrackerTagGroupFlightDestination> _collectionDestination = new ArrayMap<String, BaggageTrackerTagGroupFlightDestination>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
        }
        if (_tmpKey != null) {
          // Duplicate flight ids collapse into one key, so each one is queried once.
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
      // This rewind is needed for the second pass, which builds the flight objects after the
      // nested fetches have run.
      _cursor.moveToPosition(-1);
      // The origin and destination fetches must both finish before the loop below reads from
      // _collectionOrigin and _collectionDestination.
      __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(_collectionOrigin);
      __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(_collectionDestination);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_2 != null) {
          final ArrayList<BaggageTrackerTagGroupTagFlightDBData> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final BaggageTrackerTagGroupFlight _tmpFlight;
            // A flight is null only when all eight columns, including order, are NULL. One
            // non-null column is enough to build it.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfConnectedId) && _cursor.isNull(_cursorIndexOfScheduledDepartureDate) && _cursor.isNull(_cursorIndexOfFlightNumber) && _cursor.isNull(_cursorIndexOfOperatingCarrierCode) && _cursor.isNull(_cursorIndexOfMarketingCarrierCode) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpFlight = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpConnectedId;
              // connectedId has no null branch here, unlike the route and origin rows.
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
              // order has no NULL branch and is always read as a plain int.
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
            // The origin is null when no origin row has a connectedId equal to this flight's id,
            // and also when the flight id is NULL.
            final BaggageTrackerTagGroupFlightOrigin _tmpOriginRelation = _tmpKey_1 != null ? _collectionOrigin.get(_tmpKey_1) : null;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            }
            final BaggageTrackerTagGroupFlightDestination _tmpDestinationRelation = _tmpKey_3 != null ? _collectionDestination.get(_tmpKey_3) : null;
            _tmpRelation.add(new BaggageTrackerTagGroupTagFlightDBData(_tmpFlight,_tmpOriginRelation,_tmpDestinationRelation));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(
      @NonNull final ArrayMap<String, BaggageTrackerTagGroupFlightOrigin> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // Each chunk of more than 999 flight ids fills its own slice of the origin map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightOriginAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightOrigin(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The fixed indexes 0 to 5 below depend on this column order.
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
          // This uses containsKey rather than a null check on get, because every key maps to null
          // until it is filled. A get-based check would skip every row.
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
            // When several rows share a connectedId, each put overwrites the previous one, so the
            // last row in cursor order wins. Keys with no matching row stay mapped to null.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(
      @NonNull final ArrayMap<String, BaggageTrackerTagGroupFlightDestination> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // Each chunk of more than 999 flight ids fills its own slice of the destination map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipBaggageTrackerTagGroupFlightDestinationAscomBetsAirindiaUiFeaturesBaggagetrackerCoreModelsDbTagsBaggageTrackerTagGroupFlightDestination(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The fixed indexes 0 to 5 below depend on this column order.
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
