/*
 * Stores and reads the loyalty feature's country list in the SQLite table loyalty_country through
 * Room. The constructor builds one insertion adapter that turns each LoyaltyCountry into a row for
 * the batch insert. Each read path maps rows back into LoyaltyCountry objects column by column.
 * Writes and one-shot reads run as suspending calls through CoroutinesRoom.execute, while the full
 * list is offered as a Flow that re-queries whenever the table changes. All work goes through the
 * single RoomDatabase passed to the constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LoyaltyCountryDao_Impl implements LoyaltyCountryDao {
  /**
   * Database handle used by every query, transaction and adapter in this class; it is supplied by
   * the caller and kept for the life of the object.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoyaltyCountry> __insertionAdapterOfLoyaltyCountry;

  public LoyaltyCountryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the insert once and reuses it for each entity, calling bind to fill the
    // six placeholders before every execution.
    this.__insertionAdapterOfLoyaltyCountry = new EntityInsertionAdapter<LoyaltyCountry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing the statement.
        return "INSERT OR REPLACE INTO `loyalty_country` (`countryCode`,`CountryName`,`telCountryCode`,`nationalityCode`,`nationalityName`,`blocked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoyaltyCountry entity) {
        // Country code is bound without a null check, unlike the four text columns after it, which
        // become SQL NULL when their getter returns null.
        statement.bindString(1, entity.getCountryCode());
        if (entity.getCountryName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCountryName());
        }
        if (entity.getTelCountryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTelCountryCode());
        }
        if (entity.getNationalityCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNationalityCode());
        }
        if (entity.getNationalityName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNationalityName());
        }
        // SQLite has no boolean type, so blocked is stored as an integer: true becomes 1 and false
        // becomes 0, and the readers turn it back with a non-zero test.
        final int _tmp = entity.getBlocked() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
  }

  /**
   * Runs the batch on Room's background executor and suspends the caller until it ends; the true
   * flag asks for the transaction executor.
   */
  @Override
  public Object insertAll(final List<LoyaltyCountry> country,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: if any row throws,
        // endTransaction runs without the success mark and every row from this call is rolled
        // back. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoyaltyCountry.insert(country);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<LoyaltyCountry>> getAllCountries() {
    // The list comes back ordered by country code.
    final String _sql = "SELECT * FROM loyalty_country ORDER BY countryCode";
    // Taken from Room's shared query pool; because the Flow may run this query many times, it is
    // released only in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the loyalty_country table and re-runs call, emitting a fresh list, after
    // each write that invalidates it, such as insertAll.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"loyalty_country"}, new Callable<List<LoyaltyCountry>>() {
      @Override
      @NonNull
      public List<LoyaltyCountry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run rather than assumed, so the mapping
          // does not depend on column order; a missing column throws here.
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CountryName");
          final int _cursorIndexOfTelCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "telCountryCode");
          final int _cursorIndexOfNationalityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityCode");
          final int _cursorIndexOfNationalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityName");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          // Pre-sized with the row count so the list does not grow while it fills; an empty table
          // gives an empty list, not null.
          final List<LoyaltyCountry> _result = new ArrayList<LoyaltyCountry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoyaltyCountry _item;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCountryName;
            // Each nullable text column is checked with isNull first so that a SQL NULL becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpTelCountryCode;
            if (_cursor.isNull(_cursorIndexOfTelCountryCode)) {
              _tmpTelCountryCode = null;
            } else {
              _tmpTelCountryCode = _cursor.getString(_cursorIndexOfTelCountryCode);
            }
            final String _tmpNationalityCode;
            if (_cursor.isNull(_cursorIndexOfNationalityCode)) {
              _tmpNationalityCode = null;
            } else {
              _tmpNationalityCode = _cursor.getString(_cursorIndexOfNationalityCode);
            }
            final String _tmpNationalityName;
            if (_cursor.isNull(_cursorIndexOfNationalityName)) {
              _tmpNationalityName = null;
            } else {
              _tmpNationalityName = _cursor.getString(_cursorIndexOfNationalityName);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            // Any non-zero integer reads as blocked, so a stored 2 would also give true.
            _tmpBlocked = _tmp != 0;
            _item = new LoyaltyCountry(_tmpCountryCode,_tmpCountryName,_tmpTelCountryCode,_tmpNationalityCode,_tmpNationalityName,_tmpBlocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one country by code as a one-shot suspending read; the result is null when no row
   * matches.
   */
  @Override
  public Object getCountry(final String countryCode,
      final Continuation<? super LoyaltyCountry> arg1) {
    final String _sql = "SELECT * FROM loyalty_country where countryCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The helper is given the statement, placeholder 1 and the code, and the signal it returns
    // goes to execute so that cancelling the coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, _argIndex, countryCode);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoyaltyCountry>() {
      @Override
      @NonNull
      public LoyaltyCountry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CountryName");
          final int _cursorIndexOfTelCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "telCountryCode");
          final int _cursorIndexOfNationalityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityCode");
          final int _cursorIndexOfNationalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityName");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final LoyaltyCountry _result;
          // Only the first row is read, so any further rows with this code are ignored; with no
          // row the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpTelCountryCode;
            if (_cursor.isNull(_cursorIndexOfTelCountryCode)) {
              _tmpTelCountryCode = null;
            } else {
              _tmpTelCountryCode = _cursor.getString(_cursorIndexOfTelCountryCode);
            }
            final String _tmpNationalityCode;
            if (_cursor.isNull(_cursorIndexOfNationalityCode)) {
              _tmpNationalityCode = null;
            } else {
              _tmpNationalityCode = _cursor.getString(_cursorIndexOfNationalityCode);
            }
            final String _tmpNationalityName;
            if (_cursor.isNull(_cursorIndexOfNationalityName)) {
              _tmpNationalityName = null;
            } else {
              _tmpNationalityName = _cursor.getString(_cursorIndexOfNationalityName);
            }
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result = new LoyaltyCountry(_tmpCountryCode,_tmpCountryName,_tmpTelCountryCode,_tmpNationalityCode,_tmpNationalityName,_tmpBlocked);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow query, this statement serves one call only, so it goes back to the
          // pool as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getTelCountryCode(final Continuation<? super List<String>> arg0) {
    // Only one column is selected, so it is read at index 0: the phone code of the 'IN' row.
    final String _sql = "SELECT telCountryCode FROM loyalty_country WHERE countryCode = 'IN'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh signal is used because there is no argument to bind; execute still uses it to cancel
    // the query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list holds one entry per matching row, so it is empty when no 'IN' row exists.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns an empty list because every column here is text or an integer-stored boolean, so no
   * type converter class is needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
