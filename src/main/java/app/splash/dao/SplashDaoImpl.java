/*
 * Stores splash items in the splash_items SQLite table through Room and rebuilds SplashItem
 * objects from its rows. Writes go through SplashItemInserter, whose INSERT OR REPLACE statement
 * is wrapped here in a transaction, and deletes go through the shared SplashItemDeleter statement.
 * Both read methods run a pooled query, look up each column index by name and rebuild rows field
 * by field, decoding the JSON-text columns with the shared Converter or Gson. They close the
 * cursor and release the query in finally blocks. Every method first checks that it is not running
 * inside a suspending transaction.
 */
package app.splash.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.core.data.local.helper.NearestAirportListType;
import com.solvotia.airindia.ui.core.models.common.Audio;
import com.solvotia.airindia.ui.core.models.common.Description;
import com.solvotia.airindia.ui.core.models.common.Img;
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SplashDaoImpl implements SplashDao {
   /**
    * Room database that every query and transaction in this class runs on.
    */
   public final RoomDatabase database;
   /**
    * Builds and binds the insert statement; it keeps a reference to this DAO so that bind can
    * reach converter.
    */
   public final SplashItemInserter insertAdapter;
   public final SplashItemDeleter deleteAdapter;
   /**
    * Shared JSON converter, used here when reading rows and by SplashItemInserter, through its dao
    * reference, when binding rows.
    */
   public final Converter converter = new Converter();

   public SplashDaoImpl(@NonNull AIDataBase __db) {
      this.database = __db;
      // Passing this before the constructor finishes works because the field initializer has
      // already set converter, and the inserter only reads it when bind runs.
      this.insertAdapter = new SplashItemInserter(this, __db);
      this.deleteAdapter = new SplashItemDeleter(__db);
   }

   @Override
   public final void insert(SplashResponse.Data.SplashList.SplashItem splashItem) {
      RoomDatabase database = this.database;
      // Fails fast if this blocking call is made from inside a suspending Room transaction.
      database.assertNotSuspendingTransaction();
      // the insert runs inside a database transaction
      database.beginTransaction();

      try {
         // A stored row with the same id is replaced, because the inserter's statement is INSERT
         // OR REPLACE.
         this.insertAdapter.insert(splashItem);
         // Only a transaction marked successful is committed by endTransaction; if insert throws,
         // this line is skipped and the write is rolled back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final SplashResponse.Data.SplashList.SplashItem getRandomItemExcept(String excludeId) {
      // Picks one random row whose id differs from excludeId; if the table is empty or holds only
      // the excluded row, no row comes back and the method returns null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM splash_items WHERE id != ? ORDER BY RANDOM() LIMIT 1", 1);
      // Bind indexes are 1-based, so 1 fills the single ? placeholder.
      query.bindString(1, excludeId);
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      // false tells Room not to copy the cursor into memory, so the live cursor must be closed in
      // the finally block below.
      Cursor _cursor = DBUtil.query(database, query, false);

      SplashResponse.Data.SplashList.SplashItem item;
      try {
         // Indexes are looked up by column name once, so decoding does not depend on column order
         // in the table; a missing column throws here, before any row is read.
         int cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
         int cursorIndexOfBestTimeToVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "bestTimeToVisit");
         int cursorIndexOfBestTimeToVisitLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bestTimeToVisitLabel");
         int cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
         int cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
         int cursorIndexOfNearestAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestAirport");
         int cursorIndexOfNearestAirportLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestAirportLabel");
         int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int cursorIndexOfWhatsOnMySplashText = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsOnMySplashText");
         // moveToFirst is false for an empty result, which leads to the null return below.
         if (_cursor.moveToFirst()) {
            String audioJson;
            if (_cursor.isNull(cursorIndexOfAudio)) {
               audioJson = null;
            } else {
               audioJson = _cursor.getString(cursorIndexOfAudio);
            }

            Audio audio;
            // Audio is decoded only when text is present, so a NULL column gives a null Audio.
            if (audioJson == null) {
               audio = null;
            } else {
               audio = converter.fromStringToAudio(audioJson);
            }

            String bestTimeToVisitJson;
            if (_cursor.isNull(cursorIndexOfBestTimeToVisit)) {
               bestTimeToVisitJson = null;
            } else {
               bestTimeToVisitJson = _cursor.getString(cursorIndexOfBestTimeToVisit);
            }

            // Unlike audio and description, this converter call also receives null when the column
            // is NULL, so the result for a missing value depends on Converter.
            List bestTimeToVisit = converter.fromStringToStringList(bestTimeToVisitJson);
            String bestTimeToVisitLabel;
            if (_cursor.isNull(cursorIndexOfBestTimeToVisitLabel)) {
               bestTimeToVisitLabel = null;
            } else {
               bestTimeToVisitLabel = _cursor.getString(cursorIndexOfBestTimeToVisitLabel);
            }

            String descriptionJson;
            if (_cursor.isNull(cursorIndexOfDescription)) {
               descriptionJson = null;
            } else {
               descriptionJson = _cursor.getString(cursorIndexOfDescription);
            }

            Description description;
            if (descriptionJson == null) {
               description = null;
            } else {
               description = converter.fromStringToDescription(descriptionJson);
            }

            // id is read without a null check; SplashItemInserter always binds a string into this
            // column.
            String id = _cursor.getString(cursorIndexOfId);
            String imgJson;
            if (_cursor.isNull(cursorIndexOfImg)) {
               imgJson = null;
            } else {
               imgJson = _cursor.getString(cursorIndexOfImg);
            }

            // The image converter also gets null for a NULL column, with the same reliance on
            // Converter as bestTimeToVisit.
            Img img = converter.fromStringToImg(imgJson);
            String location;
            if (_cursor.isNull(cursorIndexOfLocation)) {
               location = null;
            } else {
               location = _cursor.getString(cursorIndexOfLocation);
            }

            String nearestAirportJson;
            if (_cursor.isNull(cursorIndexOfNearestAirport)) {
               nearestAirportJson = null;
            } else {
               nearestAirportJson = _cursor.getString(cursorIndexOfNearestAirport);
            }

            List nearestAirports;
            // A NULL column becomes an empty list, not null. Because the inserter stores NULL for
            // a null list, an item saved with no airports comes back with an empty list.
            if (nearestAirportJson == null) {
               nearestAirports = Collections.emptyList();
            } else {
               // NearestAirportListType supplies the Type that Gson uses to build the list and its
               // elements.
               Type listType = (new NearestAirportListType()).getType();
               nearestAirports = (List) (new Gson()).fromJson(nearestAirportJson, listType);
            }

            String nearestAirportLabel;
            if (_cursor.isNull(cursorIndexOfNearestAirportLabel)) {
               nearestAirportLabel = null;
            } else {
               nearestAirportLabel = _cursor.getString(cursorIndexOfNearestAirportLabel);
            }

            String title;
            if (_cursor.isNull(cursorIndexOfTitle)) {
               title = null;
            } else {
               title = _cursor.getString(cursorIndexOfTitle);
            }

            String itemType;
            if (_cursor.isNull(cursorIndexOfType)) {
               itemType = null;
            } else {
               itemType = _cursor.getString(cursorIndexOfType);
            }

            String whatsOnMySplashText;
            if (_cursor.isNull(cursorIndexOfWhatsOnMySplashText)) {
               whatsOnMySplashText = null;
            } else {
               whatsOnMySplashText = _cursor.getString(cursorIndexOfWhatsOnMySplashText);
            }

            // Constructor arguments follow the same order as the columns in the inserter's
            // statement, from audio through to whatsOnMySplashText.
            item = new SplashResponse.Data.SplashList.SplashItem(audio, bestTimeToVisit, bestTimeToVisitLabel, description, id, img, location, nearestAirports, nearestAirportLabel, title, itemType, whatsOnMySplashText);
         } else {
            item = null;
         }
      } finally {
         // The cursor is closed and the query returned to Room's pool even when a column lookup or
         // a decode throws.
         _cursor.close();
         query.release();
      }

      return item;
   }

   @Override
   public final void insertAll(List<SplashResponse.Data.SplashList.SplashItem> splashItem) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      // the insert runs inside a database transaction
      database.beginTransaction();

      try {
         // The whole list is written in one transaction, so if any item fails, none is kept. An
         // empty list commits nothing, and when ids repeat, the item written last stays stored.
         this.insertAdapter.insert(splashItem);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final ArrayList getAll() {
      // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM splash_items", 0);
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(database, query, false);

      ArrayList result;
      try {
         int cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
         int cursorIndexOfBestTimeToVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "bestTimeToVisit");
         int cursorIndexOfBestTimeToVisitLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bestTimeToVisitLabel");
         int cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
         int cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
         int cursorIndexOfNearestAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestAirport");
         int cursorIndexOfNearestAirportLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestAirportLabel");
         int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int cursorIndexOfWhatsOnMySplashText = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsOnMySplashText");
         // getCount sizes the list up front; an empty table gives an empty list, never null.
         ArrayList items = new ArrayList(_cursor.getCount());

         // The outer loop runs once: the inner loop consumes every row, then result is set and
         // break exits.
         while(true) {
            while(_cursor.moveToNext()) {
               String audioJson;
               if (_cursor.isNull(cursorIndexOfAudio)) {
                  audioJson = null;
               } else {
                  audioJson = _cursor.getString(cursorIndexOfAudio);
               }

               Audio audio;
               if (audioJson == null) {
                  audio = null;
               } else {
                  audio = converter.fromStringToAudio(audioJson);
               }

               String bestTimeToVisitJson;
               if (_cursor.isNull(cursorIndexOfBestTimeToVisit)) {
                  bestTimeToVisitJson = null;
               } else {
                  bestTimeToVisitJson = _cursor.getString(cursorIndexOfBestTimeToVisit);
               }

               List bestTimeToVisit = converter.fromStringToStringList(bestTimeToVisitJson);
               String bestTimeToVisitLabel;
               if (_cursor.isNull(cursorIndexOfBestTimeToVisitLabel)) {
                  bestTimeToVisitLabel = null;
               } else {
                  bestTimeToVisitLabel = _cursor.getString(cursorIndexOfBestTimeToVisitLabel);
               }

               String descriptionJson;
               if (_cursor.isNull(cursorIndexOfDescription)) {
                  descriptionJson = null;
               } else {
                  descriptionJson = _cursor.getString(cursorIndexOfDescription);
               }

               Description description;
               if (descriptionJson == null) {
                  description = null;
               } else {
                  description = converter.fromStringToDescription(descriptionJson);
               }

               String id = _cursor.getString(cursorIndexOfId);
               String imgJson;
               if (_cursor.isNull(cursorIndexOfImg)) {
                  imgJson = null;
               } else {
                  imgJson = _cursor.getString(cursorIndexOfImg);
               }

               Img img = converter.fromStringToImg(imgJson);
               String location;
               if (_cursor.isNull(cursorIndexOfLocation)) {
                  location = null;
               } else {
                  location = _cursor.getString(cursorIndexOfLocation);
               }

               String nearestAirportJson;
               if (_cursor.isNull(cursorIndexOfNearestAirport)) {
                  nearestAirportJson = null;
               } else {
                  nearestAirportJson = _cursor.getString(cursorIndexOfNearestAirport);
               }

               List nearestAirports;
               if (nearestAirportJson == null) {
                  nearestAirports = Collections.emptyList();
               } else {
                  Type listType = (new NearestAirportListType()).getType();
                  nearestAirports = (List) (new Gson()).fromJson(nearestAirportJson, listType);
               }

               String nearestAirportLabel;
               if (_cursor.isNull(cursorIndexOfNearestAirportLabel)) {
                  nearestAirportLabel = null;
               } else {
                  nearestAirportLabel = _cursor.getString(cursorIndexOfNearestAirportLabel);
               }

               String title;
               if (_cursor.isNull(cursorIndexOfTitle)) {
                  title = null;
               } else {
                  title = _cursor.getString(cursorIndexOfTitle);
               }

               String itemType;
               if (_cursor.isNull(cursorIndexOfType)) {
                  itemType = null;
               } else {
                  itemType = _cursor.getString(cursorIndexOfType);
               }

               String whatsOnMySplashText;
               if (_cursor.isNull(cursorIndexOfWhatsOnMySplashText)) {
                  whatsOnMySplashText = null;
               } else {
                  whatsOnMySplashText = _cursor.getString(cursorIndexOfWhatsOnMySplashText);
               }

               // Each row is decoded exactly as in getRandomItemExcept, including the empty-list
               // default for nearestAirport.
               items.add(new SplashResponse.Data.SplashList.SplashItem(audio, bestTimeToVisit, bestTimeToVisitLabel, description, id, img, location, nearestAirports, nearestAirportLabel, title, itemType, whatsOnMySplashText));
            }

            result = items;
            break;
         }
      } finally {
         // Cleanup runs even if decoding fails partway through, and any items already decoded are
         // dropped with the exception.
         _cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final void deleteById(String id) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      // The compiled DELETE is shared and reused; release in the outer finally returns it even
      // when the delete or the transaction throws.
      SupportSQLiteStatement statement = this.deleteAdapter.acquire();
      // Index 1 fills the single ? in the statement's WHERE clause.
      statement.bindString(1, id);

      try {
         // the delete runs inside a database transaction
         database.beginTransaction();
         try {
            // Deleting an id that is not stored changes zero rows and raises no error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         this.deleteAdapter.release(statement);
      }

   }
}
