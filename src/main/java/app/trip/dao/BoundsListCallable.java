/*
 * Reads every row of a prepared Room query into a list of Bounds objects, one per row, in cursor
 * order. The caller builds the RoomSQLiteQuery with its arguments already bound and passes it in
 * with the dao whose __db field supplies the database. call() looks up each column index once,
 * walks the cursor, and turns nullable columns into Java nulls. It builds each Bounds from
 * nineteen values, then closes the cursor and releases the query whether it succeeds or throws.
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

public final class BoundsListCallable implements Callable<List<Bounds>> {
  /**
   * Query with its arguments bound by the creator. It is released at the end of call(), so one
   * instance serves a single call.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Dao whose __db field is the database the query runs against.
   */
  public final LegBoundDao database;

  public BoundsListCallable(final LegBoundDao database, RoomSQLiteQuery _statement) {
    super();
    this.database = database;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<Bounds> call() {
    // Runs the query without first copying the result into memory, so the cursor stays open until
    // the finally block below.
    final Cursor _cursor = DBUtil.query(database.__db, _statement, false);
    try {
      // Column indexes are resolved once, before the row loop. Each lookup throws
      // IllegalArgumentException when the result lacks that column name, so the SELECT must return
      // all nineteen columns named here, though their order does not matter.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfBoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_id");
      final int _cursorIndexOfMyTripReference = CursorUtil.getColumnIndexOrThrow(_cursor, "my_trip_reference");
      final int _cursorIndexOfDepartureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_code");
      final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
      // The departure_date column feeds the UTC field and local_departure_date feeds the local
      // one. The arrival columns below split the same way.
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
      // The list capacity is preset to the row count. An empty result skips the loop and returns
      // an empty list, never null.
      final List<Bounds> _result = new ArrayList<Bounds>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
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
        // Nullable text columns are checked with isNull so a SQL NULL becomes a Java null. The
        // required columns above are read directly.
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
        // The isNull check matters most for the Long fields: getLong on a NULL column gives 0.
        // Without the check, a missing duration could not be told apart from a duration of 0.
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
        // Argument order must match the Bounds constructor exactly. The date fields are all
        // strings, so swapping two of them would still compile but put values in the wrong fields.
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
