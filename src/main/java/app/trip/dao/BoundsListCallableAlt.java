/*
 * Turns the rows of a bound Room query into a list of Bounds, keeping cursor order. Construction
 * takes the dao, whose __db field gives the database, and a query whose arguments are already set.
 * A single call() resolves the nineteen column positions, reads each row, maps SQL NULL to null
 * for optional columns, and builds one Bounds per row. The finally block closes the cursor and
 * releases the query on every exit path.
 */
package app.trip.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BoundsListCallableAlt implements Callable<List<Bounds>> {
  /**
   * Pre-bound query that call() releases when it finishes, so an instance is good for one call
   * only.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Dao supplying the database through its __db field.
   */
  public final LegBoundDao database;

  public BoundsListCallableAlt(final LegBoundDao database, RoomSQLiteQuery _statement) {
    super();
    this.database = database;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<Bounds> call() {
    // The query runs directly against the database without copying the result, so the cursor
    // remains open until it is closed below.
    final Cursor _cursor = DBUtil.query(database.__db, _statement, false);
    try {
      // Indexes are looked up by column name once per call rather than per row. A missing name
      // throws IllegalArgumentException, so the query must select every one of these nineteen
      // columns, in any order.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfBoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      final int _cursorIndexOfDepartureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_code");
      final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
      // The departure_date column holds the value used for the UTC field, while
      // local_departure_date fills the local date. Arrival columns follow the same split.
      final int _cursorIndexOfDepartureDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_departure_date");
      final int _cursorIndexOfUpdatedDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_local_departure_date");
      final int _cursorIndexOfUpdatedDepartureDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_departure_date_utc");
      final int _cursorIndexOfArrivalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_code");
      final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
      final int _cursorIndexOfArrivalDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
      final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_arrival_date");
      final int _cursorIndexOfUpdatedArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_local_arrival_date");
      final int _cursorIndexOfUpdatedArrivalDateUTC = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_arrival_date_utc");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfUpdatedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_duration");
      final int _cursorIndexOfCheckInLocalOpeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_local_opening_time");
      final int _cursorIndexOfCheckInLocalClosingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_local_closing_time");
      // Sized to the cursor's row count. A query with no matching rows returns an empty list
      // rather than null.
      final List<Bounds> _result = new ArrayList<Bounds>(_cursor.getCount());
      // Each moveToNext advances one row from the initial before-first position and returns false
      // after the last row, which ends the loop.
      while (_cursor.moveToNext()) {
        final Bounds _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpBoundID;
        _tmpBoundID = _cursor.getString(_cursorIndexOfBoundID);
        final String _tmpMyTripReference;
        _tmpMyTripReference = _cursor.getString(_cursorIndexOfMyTripReference);
        final String _tmpDepartureCode;
        _tmpDepartureCode = _cursor.getString(_cursorIndexOfDepartureCode);
        final String _tmpDepartureCityName;
        // Optional text columns pass through an isNull check so SQL NULL stays null. The mandatory
        // columns are read with no check.
        if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
          _tmpDepartureCityName = null;
        } else {
          _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
        }
        final String _tmpDepartureDateUTC;
        _tmpDepartureDateUTC = _cursor.getString(_cursorIndexOfDepartureDateUTC);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        final String _tmpUpdatedDepartureDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDepartureDate)) {
          _tmpUpdatedDepartureDate = null;
        } else {
          _tmpUpdatedDepartureDate = _cursor.getString(_cursorIndexOfUpdatedDepartureDate);
        }
        final String _tmpUpdatedDepartureDateUTC;
        if (_cursor.isNull(_cursorIndexOfUpdatedDepartureDateUTC)) {
          _tmpUpdatedDepartureDateUTC = null;
        } else {
          _tmpUpdatedDepartureDateUTC = _cursor.getString(_cursorIndexOfUpdatedDepartureDateUTC);
        }
        final String _tmpArrivalCode;
        _tmpArrivalCode = _cursor.getString(_cursorIndexOfArrivalCode);
        final String _tmpArrivalCityName;
        if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
          _tmpArrivalCityName = null;
        } else {
          _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
        }
        final String _tmpArrivalDateUTC;
        _tmpArrivalDateUTC = _cursor.getString(_cursorIndexOfArrivalDateUTC);
        final String _tmpArrivalDate;
        _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
        final String _tmpUpdatedArrivalDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedArrivalDate)) {
          _tmpUpdatedArrivalDate = null;
        } else {
          _tmpUpdatedArrivalDate = _cursor.getString(_cursorIndexOfUpdatedArrivalDate);
        }
        final String _tmpUpdatedArrivalDateUTC;
        if (_cursor.isNull(_cursorIndexOfUpdatedArrivalDateUTC)) {
          _tmpUpdatedArrivalDateUTC = null;
        } else {
          _tmpUpdatedArrivalDateUTC = _cursor.getString(_cursorIndexOfUpdatedArrivalDateUTC);
        }
        final Long _tmpDuration;
        // getLong returns 0 for a NULL column. The isNull test keeps an absent duration as a null
        // Long instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpUpdatedDuration;
        if (_cursor.isNull(_cursorIndexOfUpdatedDuration)) {
          _tmpUpdatedDuration = null;
        } else {
          _tmpUpdatedDuration = _cursor.getLong(_cursorIndexOfUpdatedDuration);
        }
        final String _tmpCheckInLocalOpeningTime;
        if (_cursor.isNull(_cursorIndexOfCheckInLocalOpeningTime)) {
          _tmpCheckInLocalOpeningTime = null;
        } else {
          _tmpCheckInLocalOpeningTime = _cursor.getString(_cursorIndexOfCheckInLocalOpeningTime);
        }
        final String _tmpCheckInLocalClosingTime;
        if (_cursor.isNull(_cursorIndexOfCheckInLocalClosingTime)) {
          _tmpCheckInLocalClosingTime = null;
        } else {
          _tmpCheckInLocalClosingTime = _cursor.getString(_cursorIndexOfCheckInLocalClosingTime);
        }
        // The nineteen values go to the Bounds constructor in its parameter order. Many are
        // strings, so a mis-ordered argument would compile and silently swap fields.
        _item = new Bounds(_tmpIndex,_tmpBoundID,_tmpMyTripReference,_tmpDepartureCode,_tmpDepartureCityName,_tmpDepartureDateUTC,_tmpDepartureDate,_tmpUpdatedDepartureDate,_tmpUpdatedDepartureDateUTC,_tmpArrivalCode,_tmpArrivalCityName,_tmpArrivalDateUTC,_tmpArrivalDate,_tmpUpdatedArrivalDate,_tmpUpdatedArrivalDateUTC,_tmpDuration,_tmpUpdatedDuration,_tmpCheckInLocalOpeningTime,_tmpCheckInLocalClosingTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
