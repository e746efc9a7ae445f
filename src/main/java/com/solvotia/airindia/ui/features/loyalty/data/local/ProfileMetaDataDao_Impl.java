/*
 * Stores and reads loyalty profile metadata rows in the profile_metadata table through Room.
 * insertAll writes a whole list inside one transaction, using an insertion adapter whose statement
 * replaces any existing row that conflicts on a unique key and which turns each item's property
 * list into a string through LoyaltyConverter. getAllMetadata returns a coroutine Flow that runs
 * the select again whenever Room reports a change to the table, rebuilding each ItemsItem with the
 * same converter so that the string written is the one read back.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class ProfileMetaDataDao_Impl implements ProfileMetaDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileMetadata.ItemsItem> __insertionAdapterOfItemsItem;

  /**
   * The insert binding and the query mapping share this one converter, so properties are encoded
   * and decoded in the same string form.
   */
  private final LoyaltyConverter __loyaltyConverter = new LoyaltyConverter();

  public ProfileMetaDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemsItem = new EntityInsertionAdapter<ProfileMetadata.ItemsItem>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `profile_metadata` (`name`,`properties`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileMetadata.ItemsItem value) {
        statement.bindString(1, value.getName());
        // A null from the converter is bound as SQL NULL, because bindString does not accept null;
        // the read path checks isNull and hands null back to the converter.
        final String _tmp = __loyaltyConverter.fromNullableMetadataListToString(value.getProperties());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<ProfileMetadata.ItemsItem> items) {
    // Room rejects this blocking call inside a suspending transaction; the begin and end pair
    // commits the whole list or none of it, so a failure on one item rolls back the entire batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemsItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<ProfileMetadata.ItemsItem>> getAllMetadata() {
    final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM profile_metadata";
    // The zero means the query has no bound arguments; the pooled statement is kept for the life
    // of the Flow and released in finalize, because every re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names the invalidations that trigger the callable again; false means the
    // query does not run inside a transaction.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"profile_metadata"}, new Callable<List<ProfileMetadata.ItemsItem>>() {
      @Override
      @NonNull
      public List<ProfileMetadata.ItemsItem> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          // The list is presized from the row count, and an empty table yields an empty list
          // rather than null.
          final List<ProfileMetadata.ItemsItem> _result = new ArrayList<ProfileMetadata.ItemsItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileMetadata.ItemsItem _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final List<ProfileMetadata.PropertiesItem> _tmpProperties;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProperties)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProperties);
            }
            _tmpProperties = __loyaltyConverter.fromStringToListProperties(_tmp);
            _item = new ProfileMetadata.ItemsItem(_tmpName,_tmpProperties);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no required converter classes through this method, so the list is empty.
    return Collections.emptyList();
  }
}
