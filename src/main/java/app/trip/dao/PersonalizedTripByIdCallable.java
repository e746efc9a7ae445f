/*
 * Runs the prepared by-id query against personalized_trip_data and maps its first row to a
 * PersonalizedTripData, or to null when no row matches. It is handed to a Room Flow, which may
 * call it again each time the table changes. The same bound statement is therefore reused across
 * calls and is released only when this object is garbage collected.
 */
package app.trip.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData;

import java.util.concurrent.Callable;

public final class PersonalizedTripByIdCallable implements Callable {
   /**
    * Gives access to the database the query runs on.
    */
   public final PersonalizedTripDao_Impl dao;
   /**
    * Bound query shared by every call; it is released in finalize rather than after each call.
    */
   public final RoomSQLiteQuery statement;

   public PersonalizedTripByIdCallable(PersonalizedTripDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Returns the pooled statement to Room when this callable is collected, because call may run
    * many times.
    */
   @Override
   public final void finalize() {
      this.statement.release();
   }

   @Override
   @NonNull
   public final Object call() {
      // Each call opens a fresh cursor on the same statement, and only that cursor is closed
      // below.
      Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);

      PersonalizedTripData result;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
         int _cursorIndexOfTileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tile_image_url");
         int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "title_color");
         // Stays null when the cursor has no rows.
         result = null;
         // Any rows after the first are ignored.
         if (_cursor.moveToFirst()) {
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

            result = new PersonalizedTripData(_tmpId, _tmpIndex, _tmpTitle, _tmpThumbnailImageUrl, _tmpTileImageUrl, _tmpTitleColor);
         }
      } finally {
         _cursor.close();
      }

      return result;
   }
}
