/*
 * Runs the recent-searches query each time the Flow from FlightStatusDaoImpl needs fresh data,
 * mapping each cursor row to a RecentFlightStatus in cursor order. Each run reuses the same
 * statement, so call closes only the cursor, and the statement is released when this object is
 * finalized.
 */
package app.flightstatus.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentSearchesCallable implements Callable<List<RecentFlightStatus>> {
  public final RoomSQLiteQuery statement;

  public final FlightStatusDaoImpl dao;

  public RecentSearchesCallable(FlightStatusDaoImpl flightStatusDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = flightStatusDaoImpl;
    this.statement = roomSQLiteQuery;
  }

  @Override
  public List<RecentFlightStatus> call() throws Exception {
    // false means the cursor is returned as is rather than copied. No cancellation signal is
    // passed.
    Cursor cursor = DBUtil.query(dao.database, statement, false, null);

    try {
      // Column indexes are looked up by name on every run, and the lookup throws if a column is
      // absent.
      int cursorIndexOfRecentID = CursorUtil.getColumnIndexOrThrow(cursor, "recentID");
      int cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
      int cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(cursor, "destination");
      int cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(cursor, "flightNumber");
      int cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(cursor, "carrierCode");
      int cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
      int cursorIndexOfIsDeparting = CursorUtil.getColumnIndexOrThrow(cursor, "isDeparting");
      int cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
      // Sized from the row count. A query with no rows gives an empty list, never null.
      List<RecentFlightStatus> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // recentID and updatedTime are read without a null check, while origin through timeStamp
        // map SQL NULL to null.
        String recentID = cursor.getString(cursorIndexOfRecentID);
        String origin;
        if (cursor.isNull(cursorIndexOfOrigin)) {
          origin = null;
        } else {
          origin = cursor.getString(cursorIndexOfOrigin);
        }
        String destination;
        if (cursor.isNull(cursorIndexOfDestination)) {
          destination = null;
        } else {
          destination = cursor.getString(cursorIndexOfDestination);
        }
        String flightNumber;
        if (cursor.isNull(cursorIndexOfFlightNumber)) {
          flightNumber = null;
        } else {
          flightNumber = cursor.getString(cursorIndexOfFlightNumber);
        }
        String carrierCode;
        if (cursor.isNull(cursorIndexOfCarrierCode)) {
          carrierCode = null;
        } else {
          carrierCode = cursor.getString(cursorIndexOfCarrierCode);
        }
        String timeStamp;
        if (cursor.isNull(cursorIndexOfTimeStamp)) {
          timeStamp = null;
        } else {
          timeStamp = cursor.getString(cursorIndexOfTimeStamp);
        }
        int isDeparting = cursor.getInt(cursorIndexOfIsDeparting);
        String updatedTime;
        updatedTime = cursor.getString(cursorIndexOfUpdatedTime);
        RecentFlightStatus item = new RecentFlightStatus(recentID, origin, destination, flightNumber, carrierCode, timeStamp, isDeparting, updatedTime);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Release happens only here, so the statement stays usable for every rerun of the Flow.
    statement.release();
  }
}
