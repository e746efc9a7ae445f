/*
 * Room access for concession categories, concession types and their per-type class entries.
 * Single-row saves go through upsert adapters, each built from an insert adapter and an update
 * adapter for one table. They run in transactions via small Callable classes that read this
 * object's public fields. A Flow over concession_category re-runs when any of the three tables
 * changes. The two loader methods fill relation maps in place: types per category id, then class
 * entries per concession type id, each batching its keys into one IN query.
 */
package app.bookflight.dao;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionCategory;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionClassType;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionData;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntity;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionTypeEntityWithClassTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.collection.LongSparseArray;
import consent.ui.RememberHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConcessionDaoImpl implements ConcessionSync {
  public final RoomDatabase __db;

  /**
   * Each upsert adapter tries its insert statement first and falls back to the paired update
   * statement when the insert hits a uniqueness conflict.
   */
  public final EntityUpsertionAdapter<ConcessionCategory> __upsertAdapterOfConcessionCategory;

  public final EntityUpsertionAdapter<ConcessionTypeEntity> __upsertAdapterOfConcessionTypeEntity;

  public final EntityUpsertionAdapter<ConcessionClassType> __upsertAdapterOfConcessionClassType;

  /**
   * Shared clear-all statement, acquired and released by ClearConcessionTablesCallable.
   */
  public final ConcessionCategoryDeleteAllQuery __preparedStmtOfClearAll;

  public ConcessionDaoImpl(@NonNull final AIDataBase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearAll = new ConcessionCategoryDeleteAllQuery(__db);
    this.__upsertAdapterOfConcessionCategory = new EntityUpsertionAdapter<ConcessionCategory>(new ConcessionCategoryInsertAdapter(__db), new ConcessionCategoryUpdateAdapter(__db));
    this.__upsertAdapterOfConcessionTypeEntity = new EntityUpsertionAdapter<ConcessionTypeEntity>(new ConcessionTypeEntityInsertAdapter(__db), new ConcessionTypeEntityUpdateAdapter(__db));
    this.__upsertAdapterOfConcessionClassType = new EntityUpsertionAdapter<ConcessionClassType>(new ConcessionClassTypeInsertAdapter(__db), new ConcessionClassTypeUpdateAdapter(__db));
  }

  /**
   * Upserts one category on Room's transaction path and resumes with the row id the upsert adapter
   * reports.
   */
  @Override
  public final Object saveConcessionCategory(final ConcessionCategory category,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertCategoryCallable(this, category), $completion);
  }

  /**
   * Same as saveConcessionCategory, but for a ConcessionTypeEntity via
   * ConcessionTypeInsertCallable.
   */
  @Override
  public final Object saveConcessionType(final ConcessionTypeEntity type,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new ConcessionTypeInsertCallable(this, type), $completion);
  }

  /**
   * Saves one ConcessionClassType through ConcessionClassTypeInsertCallable and resumes with Unit.
   */
  @Override
  public final Object saveConcessionClassType(final ConcessionClassType classType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new ConcessionClassTypeInsertCallable(this, classType), $completion);
  }

  /**
   * Runs the interface's default saveConcessionData for the whole list inside withTransaction, so
   * every row it writes commits together or none does.
   */
  @Override
  public final Object saveConcessionData(final List<ConcessionData> concessions,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (_cont) -> ConcessionSync.DefaultImpls.saveConcessionData(this, concessions, _cont), $completion);
  }

  /**
   * Clears through the shared prepared statement.
   */
  @Override
  public final Object deleteAllConcessions(final Continuation<? super Unit> $completion) {
    // The coroutine resumes only after ClearConcessionTablesCallable has executed and committed.
    return CoroutinesRoom.execute(__db, true, new ClearConcessionTablesCallable(this), $completion);
  }

  /**
   * Emits results built from all concession_category rows. The flow observes the class, type and
   * category tables, so a change to any of them re-runs ConcessionCategoryWithTypesLoader. The
   * true flag runs each load in a transaction, so the nested relation queries read one consistent
   * state.
   */
  @Override
  public final Flow getConcessionFlow() {
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM concession_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"concession_class_type","concession_type_entity",
        "concession_category"}, new ConcessionCategoryWithTypesLoader(this, _statement));
  }

  /**
   * For each concession_type_id key of the map, appends the matching concession_class_type rows to
   * the list stored under that key. The map is filled in place, and keys with no rows keep their
   * lists unchanged.
   */
  public final void loadClassTypesByTypeId(@NonNull final LongSparseArray<ArrayList<ConcessionClassType>> map) {
    // An empty map has nothing to look up, so no query runs.
    if (map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch in chunks
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With true, the chunks reuse the caller's list objects, so rows added by each recursive
      // call land in this map.
      RelationUtil.recursiveFetchLongSparseArray(map, true, (_tmpMap) -> { loadClassTypesByTypeId(_tmpMap); return Unit.INSTANCE; });
      return;
    }
    final StringBuilder _stringBuilder = RememberHelper.newBuilder("SELECT `class_type_id`,`concession_type_id`,`class_value`,`cff_code`,`corporate_code` FROM `concession_class_type` WHERE `concession_type_id` IN (");
    final int _inputSize = map.size();
    // One placeholder per key. For example, keys 4, 7 and 9 give IN (?,?,?) and are bound to
    // positions 1, 2 and 3 in key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Without the key column no row can be matched to the map, so the method returns with the
      // lists untouched; the finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "concession_type_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order written in the SELECT above, so changing that
      // order means changing these.
      final int _cursorIndexOfClassTypeId = 0;
      final int _cursorIndexOfConcessionTypeId = 1;
      final int _cursorIndexOfClassValue = 2;
      final int _cursorIndexOfCffCode = 3;
      final int _cursorIndexOfCorporateCode = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ConcessionClassType> _tmpRelation = map.get(_tmpKey);
        // Rows whose concession_type_id is not a key of the map are skipped.
        if (_tmpRelation != null) {
          final ConcessionClassType _item_1;
          final int _tmpClassTypeId;
          _tmpClassTypeId = _cursor.getInt(_cursorIndexOfClassTypeId);
          final int _tmpConcessionTypeId;
          _tmpConcessionTypeId = _cursor.getInt(_cursorIndexOfConcessionTypeId);
          final String _tmpClassValue;
          if (_cursor.isNull(_cursorIndexOfClassValue)) {
            _tmpClassValue = null;
          } else {
            _tmpClassValue = _cursor.getString(_cursorIndexOfClassValue);
          }
          final String _tmpCffCode;
          if (_cursor.isNull(_cursorIndexOfCffCode)) {
            _tmpCffCode = null;
          } else {
            _tmpCffCode = _cursor.getString(_cursorIndexOfCffCode);
          }
          final String _tmpCorporateCode;
          if (_cursor.isNull(_cursorIndexOfCorporateCode)) {
            _tmpCorporateCode = null;
          } else {
            _tmpCorporateCode = _cursor.getString(_cursorIndexOfCorporateCode);
          }
          _item_1 = new ConcessionClassType(_tmpClassTypeId,_tmpConcessionTypeId,_tmpClassValue,_tmpCffCode,_tmpCorporateCode);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each category_id key of the map, appends that category's concession_type_entity rows, each
   * paired with its class entries. Chunking, placeholder binding and the missing-column early
   * return work as in loadClassTypesByTypeId.
   */
  public final void loadTypeEntitiesWithClassTypes(
      @NonNull final LongSparseArray<ArrayList<ConcessionTypeEntityWithClassTypes>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch in chunks
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(map, true, (_tmpMap) -> { loadTypeEntitiesWithClassTypes(_tmpMap); return Unit.INSTANCE; });
      return;
    }
    final StringBuilder _stringBuilder = RememberHelper.newBuilder("SELECT `concession_type_id`,`category_id`,`name`,`code` FROM `concession_type_entity` WHERE `category_id` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is walked twice, first to gather type ids and then to build results, and it is
    // opened with the copy flag true, unlike the single-pass query above.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfConcessionTypeId = 0;
      final int _cursorIndexOfCategoryId = 1;
      final int _cursorIndexOfConcessionTypeName = 2;
      final int _cursorIndexOfConcessionCode = 3;
      // Collects each distinct concession_type_id with an empty list. indexOfKey keeps an existing
      // list when several rows share a type id.
      final LongSparseArray<ArrayList<ConcessionClassType>> _collectionClassTypes = new LongSparseArray<ArrayList<ConcessionClassType>>();
      while (_cursor.moveToNext()) {
        final long _item_1 = _cursor.getLong(_cursorIndexOfConcessionTypeId);
        if (_collectionClassTypes.indexOfKey(_item_1) < 0) {
          _collectionClassTypes.put(_item_1, new ArrayList<ConcessionClassType>());
        }
      }
      // Rewinds to before the first row so the second loop starts again at row one.
      _cursor.moveToPosition(-1);
      // One batched query fills every collected list before any result is built. For example,
      // category 5 with types 11 and 12 puts keys 11 and 12 here, and both lists are filled before
      // the second pass.
      loadClassTypesByTypeId(_collectionClassTypes);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ConcessionTypeEntityWithClassTypes> _tmpRelation = map.get(_tmpKey);
        // Rows for category ids that are not keys of the map are skipped.
        if (_tmpRelation != null) {
          final ConcessionTypeEntityWithClassTypes _item_2;
          final ConcessionTypeEntity _tmpType;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfConcessionTypeId);
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          final String _tmpConcessionTypeName;
          if (_cursor.isNull(_cursorIndexOfConcessionTypeName)) {
            _tmpConcessionTypeName = null;
          } else {
            _tmpConcessionTypeName = _cursor.getString(_cursorIndexOfConcessionTypeName);
          }
          final String _tmpConcessionCode;
          if (_cursor.isNull(_cursorIndexOfConcessionCode)) {
            _tmpConcessionCode = null;
          } else {
            _tmpConcessionCode = _cursor.getString(_cursorIndexOfConcessionCode);
          }
          _tmpType = new ConcessionTypeEntity(_tmpId,_tmpCategoryId,_tmpConcessionTypeName,_tmpConcessionCode);
          // Every type id was added in the first pass, so this lookup finds a list, possibly
          // empty. The result object holds that same list.
          final ArrayList<ConcessionClassType> _tmpClassTypesRelation = _collectionClassTypes.get(_cursor.getLong(_cursorIndexOfConcessionTypeId));
          _item_2 = new ConcessionTypeEntityWithClassTypes(_tmpType,_tmpClassTypesRelation);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
