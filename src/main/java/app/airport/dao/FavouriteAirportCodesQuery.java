/*
 * Collects the first column of every row of a one-shot query into a list of strings, which
 * getPopularAirports returns as airport codes. Unlike the Flow callables, it releases its
 * statement inside call, because CoroutinesRoom.execute runs it only once.
 */
package app.airport.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavouriteAirportCodesQuery implements Callable {
  public final RoomSQLiteQuery _statement;

  public final AirportDaoImpl _dao;

  public FavouriteAirportCodesQuery(AirportDaoImpl _dao, RoomSQLiteQuery _statement) {
    this._dao = _dao;
    this._statement = _statement;
  }

  @NonNull
  @Override
  public final Object call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(_dao.__db, _statement, false, null);
    try {
      // A query with no matching rows gives an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement here means a second call on this same instance would run a
      // returned query.
      _statement.release();
    }
  }
}
