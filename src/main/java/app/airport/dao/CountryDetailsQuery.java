/*
 * Turns the distinct country code and name rows of the country query into a list of CountryDetails
 * for the Flow from observePopular. Columns are read by position, since the SELECT lists exactly
 * country_code then country_name, and either may be null. The statement persists across Flow
 * re-runs and is released only in finalize.
 */
package app.airport.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CountryDetailsQuery implements Callable {
  public final RoomSQLiteQuery _statement;

  public final AirportDaoImpl _dao;

  public CountryDetailsQuery(AirportDaoImpl _dao, RoomSQLiteQuery _statement) {
    this._dao = _dao;
    this._statement = _statement;
  }

  @NonNull
  @Override
  public final Object call() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(_dao.__db, _statement, false, null);
    try {
      final List<CountryDetails> _result = new ArrayList<CountryDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryDetails _item;
        final String _tmpCountryCode;
        // Position 0 relies on the SELECT listing country_code first. Swapping the columns in the
        // SQL would swap the two fields.
        if (_cursor.isNull(0)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(0);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(1)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(1);
        }
        _item = new CountryDetails(_tmpCountryCode,_tmpCountryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Released here and not in call, because the Flow may invoke call again after each change to the
   * airports table.
   */
  @Override
  public final void finalize() {
    _statement.release();
  }
}
