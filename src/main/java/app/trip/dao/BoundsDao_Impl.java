/*
 * Reads bound rows from the Room database and maps each one into a Bounds object.
 * getUpcomingBounds binds the caller's current value and runs one blocking SQL query. It then
 * resolves every column position once and walks the cursor row by row, reading nullable columns
 * through an isNull check. The cursor and the pooled query are released in a finally block,
 * whether mapping succeeds or throws.
 */
package app.trip.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;

import java.util.ArrayList;

/**
 * Room-backed implementation of BoundsDao that runs its read synchronously on the calling thread.
 */
public final class BoundsDao_Impl implements BoundsDao {
   /**
    * Database every query in this class runs against; it is set once in the constructor.
    */
   public final RoomDatabase database;

   public BoundsDao_Impl(@NonNull AIDataBase __db) {
      this.database = __db;
      new BoundsInsertAdapter2(__db);
   }

   /**
    * Returns every bound whose effective arrival sorts after current, ordered by effective
    * departure with the earliest first. Both comparisons are made on stored text, so they follow
    * chronology only while current and the date columns share one sortable format.
    */
   @Override
   public final ArrayList getUpcomingBounds(String current) {
      // Blank or "null" updated dates fall back to the scheduled dates.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bounds WHERE COALESCE(NULLIF(NULLIF(updated_arrival_date_utc, ''), 'null'), arrival_date) > ? ORDER BY COALESCE(NULLIF(NULLIF(updated_departure_date_utc, ''), 'null'), departure_date) ASC", 1);
      // Binds current to the single placeholder. For example, a row whose updated_arrival_date_utc
      // is 'null' and whose arrival_date is X is kept only when X > current as text.
      _statement.bindString(1, current);
      // Fails fast when called inside a suspending Room transaction, where a blocking read is not
      // allowed.
      this.database.assertNotSuspendingTransaction();
      // Executes the query on the calling thread; the returned cursor must be closed, which the
      // finally block does.
      Cursor _cursor = DBUtil.query(this.database, _statement, false);

      ArrayList _result;
      try {
         // Column positions are resolved once, before the loop; a missing column throws
         // IllegalArgumentException instead of reading the wrong field.
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
         int _cursorIndexOfBoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_id");
         int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
         int _cursorIndexOfDepartureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_code");
         int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
         int _cursorIndexOfDepartureDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
         int _cursorIndexOfLocalDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_departure_date");
         int _cursorIndexOfUpdatedLocalDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_local_departure_date");
         int _cursorIndexOfUpdatedDepartureDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_departure_date_utc");
         int _cursorIndexOfArrivalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_code");
         int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
         int _cursorIndexOfArrivalDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
         int _cursorIndexOfLocalArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_arrival_date");
         int _cursorIndexOfUpdatedLocalArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_local_arrival_date");
         int _cursorIndexOfUpdatedArrivalDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_arrival_date_utc");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfUpdatedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_duration");
         int _cursorIndexOfCheckInOpeningTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_local_opening_time");
         int _cursorIndexOfCheckInClosingTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_local_closing_time");
         // The list is presized to the row count; no matching rows yields an empty list, never
         // null.
         _result = new ArrayList(_cursor.getCount());

         // Produces one Bounds per row, in the order set by the query's ORDER BY.
         while (_cursor.moveToNext()) {
            int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            String _tmpBoundId = _cursor.getString(_cursorIndexOfBoundId);
            String _tmpMyTripReference = _cursor.getString(_cursorIndexOfMyTripReference);
            String _tmpDepartureCode = _cursor.getString(_cursorIndexOfDepartureCode);
            String _tmpDepartureCityName;
            // Columns that may hold SQL NULL are checked with isNull first, so they map to Java
            // null.
            if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
               _tmpDepartureCityName = null;
            } else {
               _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
            }

            String _tmpDepartureDateUtc = _cursor.getString(_cursorIndexOfDepartureDateUtc);
            String _tmpLocalDepartureDate = _cursor.getString(_cursorIndexOfLocalDepartureDate);
            String _tmpUpdatedLocalDepartureDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedLocalDepartureDate)) {
               _tmpUpdatedLocalDepartureDate = null;
            } else {
               _tmpUpdatedLocalDepartureDate = _cursor.getString(_cursorIndexOfUpdatedLocalDepartureDate);
            }

            String _tmpUpdatedDepartureDateUtc;
            if (_cursor.isNull(_cursorIndexOfUpdatedDepartureDateUtc)) {
               _tmpUpdatedDepartureDateUtc = null;
            } else {
               _tmpUpdatedDepartureDateUtc = _cursor.getString(_cursorIndexOfUpdatedDepartureDateUtc);
            }

            String _tmpArrivalCode = _cursor.getString(_cursorIndexOfArrivalCode);
            String _tmpArrivalCityName;
            if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
               _tmpArrivalCityName = null;
            } else {
               _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
            }

            String _tmpArrivalDateUtc = _cursor.getString(_cursorIndexOfArrivalDateUtc);
            String _tmpLocalArrivalDate = _cursor.getString(_cursorIndexOfLocalArrivalDate);
            String _tmpUpdatedLocalArrivalDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedLocalArrivalDate)) {
               _tmpUpdatedLocalArrivalDate = null;
            } else {
               _tmpUpdatedLocalArrivalDate = _cursor.getString(_cursorIndexOfUpdatedLocalArrivalDate);
            }

            String _tmpUpdatedArrivalDateUtc;
            if (_cursor.isNull(_cursorIndexOfUpdatedArrivalDateUtc)) {
               _tmpUpdatedArrivalDateUtc = null;
            } else {
               _tmpUpdatedArrivalDateUtc = _cursor.getString(_cursorIndexOfUpdatedArrivalDateUtc);
            }

            // Durations are boxed into Long so that a NULL column stays null instead of turning
            // into a numeric default.
            Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
               _tmpDuration = null;
            } else {
               _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }

            Long _tmpUpdatedDuration;
            if (_cursor.isNull(_cursorIndexOfUpdatedDuration)) {
               _tmpUpdatedDuration = null;
            } else {
               _tmpUpdatedDuration = _cursor.getLong(_cursorIndexOfUpdatedDuration);
            }

            String _tmpCheckInOpeningTimeUtc;
            if (_cursor.isNull(_cursorIndexOfCheckInOpeningTimeUtc)) {
               _tmpCheckInOpeningTimeUtc = null;
            } else {
               _tmpCheckInOpeningTimeUtc = _cursor.getString(_cursorIndexOfCheckInOpeningTimeUtc);
            }

            String _tmpCheckInClosingTimeUtc;
            if (_cursor.isNull(_cursorIndexOfCheckInClosingTimeUtc)) {
               _tmpCheckInClosingTimeUtc = null;
            } else {
               _tmpCheckInClosingTimeUtc = _cursor.getString(_cursorIndexOfCheckInClosingTimeUtc);
            }

            // Argument order must match the Bounds constructor's parameter order; all nineteen
            // column values are passed.
            Bounds _item = new Bounds(_tmpIndex, _tmpBoundId, _tmpMyTripReference, _tmpDepartureCode, _tmpDepartureCityName, _tmpDepartureDateUtc, _tmpLocalDepartureDate, _tmpUpdatedLocalDepartureDate, _tmpUpdatedDepartureDateUtc, _tmpArrivalCode, _tmpArrivalCityName, _tmpArrivalDateUtc, _tmpLocalArrivalDate, _tmpUpdatedLocalArrivalDate, _tmpUpdatedArrivalDateUtc, _tmpDuration, _tmpUpdatedDuration, _tmpCheckInOpeningTimeUtc, _tmpCheckInClosingTimeUtc);
            _result.add(_item);
         }
      } finally {
         // Closing the cursor and releasing the pooled statement happen even if a column lookup or
         // the mapping throws; the statement must not be reused after release.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }
}
