/*
 * Maps every row of the all-airports query to AirportDetails for the Flow from observeAll. Each
 * run opens a cursor on the shared statement, resolves column indexes by name, converts each row
 * field by field, and closes the cursor. The statement itself is kept for later runs and released
 * only when this object is finalized. NULL columns become null fields, and integer flags become
 * Booleans where nonzero means true.
 */
package app.airport.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AllAirportsQuery implements Callable {
  /**
   * This pooled query is reused every time the Flow re-runs this callable, so call must not
   * release it.
   */
  public final RoomSQLiteQuery _statement;

  public final AirportDaoImpl _dao;

  public AllAirportsQuery(AirportDaoImpl _dao, RoomSQLiteQuery _statement) {
    this._dao = _dao;
    this._statement = _statement;
  }

  @NonNull
  @Override
  public final Object call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(_dao.__db, _statement, false, null);
    try {
      // Indexes are looked up by name because the query is SELECT *, so the mapping does not
      // depend on the table's column order. A missing column makes the lookup throw
      // IllegalArgumentException.
      final int _cursorIndexOfAirportCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airport_city");
      final int _cursorIndexOfAirportCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airport_code");
      final int _cursorIndexOfCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCountryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfAirportName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "airport_name");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPublishedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsPopular = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_popular");
      final int _cursorIndexOfPortraitImgUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_img_url");
      final int _cursorIndexOfLandscapeImgUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "landscape_img_url");
      final int _cursorIndexOfIsFavourite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfIsGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final int _cursorIndexOfGroupCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "group_code");
      // getCount only presizes the list. An empty table yields an empty list, never null.
      final List<AirportDetails> _result = new ArrayList<AirportDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AirportDetails _item;
        final String _tmpAirportCity;
        if (_cursor.isNull(_cursorIndexOfAirportCity)) {
          _tmpAirportCity = null;
        } else {
          _tmpAirportCity = _cursor.getString(_cursorIndexOfAirportCity);
        }
        final String _tmpAirportCode;
        // airport_code is read with no null check, in line with the adapters that always bind it.
        _tmpAirportCode = _cursor.getString(_cursorIndexOfAirportCode);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpAirportName;
        if (_cursor.isNull(_cursorIndexOfAirportName)) {
          _tmpAirportName = null;
        } else {
          _tmpAirportName = _cursor.getString(_cursorIndexOfAirportName);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // Coordinates are boxed Doubles, so a NULL column stays null instead of being read as a
        // number.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpPublishedAt;
        if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
          _tmpPublishedAt = null;
        } else {
          _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        }
        final Double _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getDouble(_cursorIndexOfUpdatedAt);
        }
        final Boolean _tmpIsPopular;
        // The conversion has two steps: NULL stays null, and any other value becomes true when
        // nonzero. For example, 1 gives true and 0 gives false.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPopular)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPopular);
        }
        if (_tmp == null) {
          _tmpIsPopular = null;
        } else {
          _tmpIsPopular = _tmp != 0;
        }
        final String _tmpPortraitImgUrl;
        if (_cursor.isNull(_cursorIndexOfPortraitImgUrl)) {
          _tmpPortraitImgUrl = null;
        } else {
          _tmpPortraitImgUrl = _cursor.getString(_cursorIndexOfPortraitImgUrl);
        }
        final String _tmpLandscapeImgUrl;
        if (_cursor.isNull(_cursorIndexOfLandscapeImgUrl)) {
          _tmpLandscapeImgUrl = null;
        } else {
          _tmpLandscapeImgUrl = _cursor.getString(_cursorIndexOfLandscapeImgUrl);
        }
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        // is_favourite has no null branch and always maps to a primitive boolean, with nonzero
        // meaning true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        final Boolean _tmpIsGroup;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroup)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        }
        if (_tmp_2 == null) {
          _tmpIsGroup = null;
        } else {
          _tmpIsGroup = _tmp_2 != 0;
        }
        final String _tmpGroupCode;
        if (_cursor.isNull(_cursorIndexOfGroupCode)) {
          _tmpGroupCode = null;
        } else {
          _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
        }
        // Arguments are passed by position, so reordering the AirportDetails constructor
        // parameters would silently swap fields that share a type.
        _item = new AirportDetails(_tmpAirportCity,_tmpAirportCode,_tmpCountryCode,_tmpCountryName,_tmpAirportName,_tmpCreatedAt,_tmpLatitude,_tmpLongitude,_tmpPublishedAt,_tmpUpdatedAt,_tmpIsPopular,_tmpPortraitImgUrl,_tmpLandscapeImgUrl,_tmpIsFavourite,_tmpIsGroup,_tmpGroupCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed after each run, even when a conversion throws, while the statement
      // stays bound for the next re-run.
      _cursor.close();
    }
  }

  /**
   * Returns the pooled query to Room once this callable is garbage collected. It cannot be
   * released in call, because the Flow may invoke call many times.
   */
  @Override
  public final void finalize() {
    _statement.release();
  }
}
