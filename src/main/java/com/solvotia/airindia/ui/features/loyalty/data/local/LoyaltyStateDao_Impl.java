/*
 * Keeps the loyalty feature's state list in the SQLite table loyalty_state through Room, writing
 * LoyaltyState objects in batches and reading them back as Flows. The constructor builds one
 * insertion adapter that binds each entity's four fields. Both readers map cursor rows into
 * LoyaltyState the same way and differ only in filter and order. Because both reads are Flows that
 * watch the whole table, a batch insert gives every active observer a new list.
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

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LoyaltyStateDao_Impl implements LoyaltyStateDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every row in insertAll, with bind filling the four placeholders
   * for each entity.
   */
  private final EntityInsertionAdapter<LoyaltyState> __insertionAdapterOfLoyaltyState;

  public LoyaltyStateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoyaltyState = new EntityInsertionAdapter<LoyaltyState>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets a reloaded row overwrite the stored one that shares its unique or
        // primary key instead of aborting the batch.
        return "INSERT OR REPLACE INTO `loyalty_state` (`id`,`countryCode`,`stateCode`,`stateName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoyaltyState entity) {
        // The id is bound without a null check, while the other three columns fall back to SQL
        // NULL when their getters return null.
        statement.bindString(1, entity.getId());
        if (entity.getCountryCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCountryCode());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStateCode());
        }
        if (entity.getStateName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStateName());
        }
      }
    };
  }

  /**
   * Writes the list on Room's transaction executor and suspends the caller until the commit or the
   * failure.
   */
  @Override
  public Object insertAll(final List<LoyaltyState> country,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Without the success mark, endTransaction rolls back, so a failure on any row leaves none
        // of this batch stored; an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLoyaltyState.insert(country);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<LoyaltyState>> getAllStates() {
    // ASC on stateName puts rows whose name is NULL first, since SQLite sorts NULL before any text
    // value.
    final String _sql = "SELECT * FROM loyalty_state ORDER BY stateName ASC";
    // The pooled statement stays with this Flow for its lifetime, which is why it is returned in
    // finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call and emits a new list after each change to loyalty_state.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"loyalty_state"}, new Callable<List<LoyaltyState>>() {
      @Override
      @NonNull
      public List<LoyaltyState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<LoyaltyState> _result = new ArrayList<LoyaltyState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoyaltyState _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            _item = new LoyaltyState(_tmpId,_tmpCountryCode,_tmpStateCode,_tmpStateName);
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
   * Returns the states for one country as a Flow; no ORDER BY is given, so row order is whatever
   * SQLite returns.
   */
  @Override
  public Flow<List<LoyaltyState>> getState(final String countryCode) {
    final String _sql = "SELECT * FROM loyalty_state where countryCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The code is bound once, up front, so every re-run of this Flow uses the same country; a
    // different country needs a new call.
    _statement.bindString(_argIndex, countryCode);
    // The Flow watches the whole table, so a write that touches only another country's states
    // still triggers a re-query and emits an equal list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"loyalty_state"}, new Callable<List<LoyaltyState>>() {
      @Override
      @NonNull
      public List<LoyaltyState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCode");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final List<LoyaltyState> _result = new ArrayList<LoyaltyState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoyaltyState _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            _item = new LoyaltyState(_tmpId,_tmpCountryCode,_tmpStateCode,_tmpStateName);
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
   * Empty because all four columns are text and need no type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
