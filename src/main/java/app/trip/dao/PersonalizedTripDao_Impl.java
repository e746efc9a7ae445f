/*
 * Room-backed store for personalized trip entries. Blocking reads and writes run on the caller's
 * thread after a check that no suspending transaction is open, and the writes are wrapped in a
 * transaction. observeById instead returns a Flow that re-queries through
 * PersonalizedTripByIdCallable. Two shared statements and one insertion adapter are built once in
 * the constructor and reused across calls.
 */
package app.trip.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class PersonalizedTripDao_Impl implements PersonalizedTripDao {
   /**
    * Database handed to every helper and to the by-id callable.
    */
   public final RoomDatabase database;
   /**
    * Shared UPDATE on MY_TRIPS, used by deleteById; it does not touch personalized_trip_data.
    */
   public final ClearCustomTripDataNewQuery clearCustomDataQuery;
   public final PersonalizedTripDeleteAllQuery deleteAllQuery;
   public final PersonalizedTripInsertAdapter insertAdapter;

   public PersonalizedTripDao_Impl(@NonNull AIDataBase __db) {
      this.database = __db;
      this.insertAdapter = new PersonalizedTripInsertAdapter(__db);
      this.deleteAllQuery = new PersonalizedTripDeleteAllQuery(__db);
      this.clearCustomDataQuery = new ClearCustomTripDataNewQuery(__db);
   }

   /**
    * Clears custom_trip_data_new on the MY_TRIPS row whose reference equals id and leaves
    * personalized_trip_data unchanged. A null id binds NULL, and reference == NULL is never true,
    * so in that case no row is updated.
    */
   @Override
   public final void deleteById(String id) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement query = this.clearCustomDataQuery;
      // acquire hands out the shared compiled statement, which must be returned with release; the
      // outer finally does this.
      SupportSQLiteStatement statement = query.acquire();
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, id);
      }

      // The update runs in its own transaction; if executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the update back.
      try {
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         // Releasing in the outer finally returns the statement even when beginTransaction itself
         // throws.
         query.release(statement);
      }

   }

   @Override
   public final ArrayList getAll() {
      // The query takes no arguments, so it has zero bind slots.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM personalized_trip_data", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false);

      ArrayList _result;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
         int _cursorIndexOfTileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_image_url");
         int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "title_color");
         // The list is presized to the row count; an empty table gives an empty list.
         _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            // id and index are read without an isNull check, unlike the four optional columns.
            String _tmpId = _cursor.getString(_cursorIndexOfId);
            String _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            String _tmpThumbnailImageUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
               _tmpThumbnailImageUrl = null;
            } else {
               _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            }

            String _tmpTileImageUrl;
            if (_cursor.isNull(_cursorIndexOfTileImageUrl)) {
               _tmpTileImageUrl = null;
            } else {
               _tmpTileImageUrl = _cursor.getString(_cursorIndexOfTileImageUrl);
            }

            String _tmpTitleColor;
            if (_cursor.isNull(_cursorIndexOfTitleColor)) {
               _tmpTitleColor = null;
            } else {
               _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
            }

            PersonalizedTripData _item = new PersonalizedTripData(_tmpId, _tmpIndex, _tmpTitle, _tmpThumbnailImageUrl, _tmpTileImageUrl, _tmpTitleColor);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final void deleteAll() {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      SharedSQLiteStatement query = this.deleteAllQuery;
      SupportSQLiteStatement statement = query.acquire();

      try {
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         query.release(statement);
      }

   }

   @Override
   public final void insert(List<PersonalizedTripData> trips) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.insertAdapter.insert(trips);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }

   @Override
   public final Flow observeById(String id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM personalized_trip_data WHERE id == ?", 1);
      // Bound once here; the callable reuses this statement for every emission.
      _statement.bindString(1, id);
      String[] tableNames = new String[]{"personalized_trip_data"};
      // false means the query is not wrapped in a transaction; Room re-runs the callable whenever
      // personalized_trip_data changes and emits each result, including null.
      return CoroutinesRoom.createFlow(this.database, false, tableNames, new PersonalizedTripByIdCallable(this, _statement));
   }
}
