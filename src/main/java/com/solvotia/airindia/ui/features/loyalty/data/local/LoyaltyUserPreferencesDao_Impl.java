/*
 * Persists a user's loyalty contact consents (WhatsApp, email, SMS), together with the plain and
 * encrypted membership ids, in the table loyalty_user_preferences through Room. The constructor
 * compiles three reusable write statements: a full-row insert, a delete of every row, and an
 * update of the three consent flags for one membership id. Writes run inside transactions on
 * Room's background executor. Reads come either as a one-shot suspending lookup or as a Flow that
 * re-queries the row when the table changes. Consents are kept as the integers 1 or 0 and turned
 * back into booleans on read.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.CancellationSignalBinder;
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LoyaltyUserPreferencesDao_Impl implements LoyaltyUserPreferencesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoyaltyUserPreferences> __insertionAdapterOfLoyaltyUserPreferences;

  /**
   * Shared compiled DELETE, acquired for each call and handed back afterwards so that later calls
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPreferences;

  /**
   * Shared compiled UPDATE for the three consent columns, rebound with fresh values on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoyaltyUserPreferencesToDB;

  public LoyaltyUserPreferencesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoyaltyUserPreferences = new EntityInsertionAdapter<LoyaltyUserPreferences>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with a stored one on a unique or primary key
        // replaces it rather than being rejected.
        return "INSERT OR REPLACE INTO `loyalty_user_preferences` (`membership_id`,`whatsapp_consent`,`email_consent`,`sms_consent`,`encrypted_membership_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoyaltyUserPreferences entity) {
        // Both ids are bound without null checks. Each consent becomes 1 for true and 0 for false;
        // for example, WhatsApp on, email off and SMS on bind 1, 0 and 1 to slots 2 to 4.
        statement.bindString(1, entity.getMembershipId());
        final int _tmp = entity.getWhatsappConsent() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getEmailConsent() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = entity.getSmsConsent() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        statement.bindString(5, entity.getEncryptedMembershipId());
      }
    };
    this.__preparedStmtOfDeleteUserPreferences = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so this clears the preferences of every membership, not only one.
        final String _query = "DELETE FROM loyalty_user_preferences";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoyaltyUserPreferencesToDB = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are bound by position: the three consents fill slots 1 to 3 and the
        // membership id fills slot 4 in the WHERE clause. The line breaks and spaces in the text
        // do not change the SQL.
        final String _query = "\n"
                + "        UPDATE loyalty_user_preferences \n"
                + "        SET whatsapp_consent = ?, \n"
                + "            email_consent = ?, \n"
                + "            sms_consent = ? \n"
                + "        WHERE membership_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public Object insertLoyaltyUserPreferences(final LoyaltyUserPreferences loyaltyUserPreferences,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inside the explicit transaction a failed insert rolls back, because
          // setTransactionSuccessful is never reached.
          __insertionAdapterOfLoyaltyUserPreferences.insert(loyaltyUserPreferences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertLoyaltyUserPreferencesToDB(final LoyaltyUserPreferences preferences,
      final Continuation<? super Unit> arg1) {
    // Runs the interface's default body for this method inside withTransaction, so all database
    // calls that body makes share one transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> LoyaltyUserPreferencesDao.DefaultImpls.insertLoyaltyUserPreferencesToDB(LoyaltyUserPreferencesDao_Impl.this, preferences, __cont), arg1);
  }

  @Override
  public Object deleteUserPreferences(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPreferences.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserPreferences.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object updateLoyaltyUserPreferencesToDB(final String membershipId, final boolean whatsappConsent,
      final boolean emailConsent, final boolean smsConsent,
      final Continuation<? super Unit> arg4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Values are bound before the transaction starts, and the binding order must follow the
        // order of the question marks in the query text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoyaltyUserPreferencesToDB.acquire();
        int _argIndex = 1;
        final int _tmp = whatsappConsent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = emailConsent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2 = smsConsent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        // If no row has this membership id, the update changes zero rows and returns normally
        // without inserting one.
        _stmt.bindString(_argIndex, membershipId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement is handed back whether or not
          // the update succeeds.
          __preparedStmtOfUpdateLoyaltyUserPreferencesToDB.release(_stmt);
        }
      }
    }, arg4);
  }

  /**
   * One-shot read of the preferences for a membership id; it returns null when no row matches.
   */
  @Override
  public Object getLoyaltyUserPreferences(final String membershipId,
      final Continuation<? super LoyaltyUserPreferences> arg1) {
    final String _sql = "SELECT * FROM loyalty_user_preferences where membership_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The signal returned by the helper goes to execute so that cancelling the coroutine can
    // cancel the query.
    final CancellationSignal _cancellationSignal = CancellationSignalBinder.bindCancellationSignal(_statement, _argIndex, membershipId);
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoyaltyUserPreferences>() {
      @Override
      public LoyaltyUserPreferences call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          final int _cursorIndexOfWhatsappConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_consent");
          final int _cursorIndexOfEmailConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "email_consent");
          final int _cursorIndexOfSmsConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_consent");
          final int _cursorIndexOfEncryptedMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_membership_id");
          final LoyaltyUserPreferences _result;
          // Only the first row is mapped. The consent columns are read with a non-zero test, so 1
          // gives true and 0 gives false.
          if (_cursor.moveToFirst()) {
            final String _tmpMembershipId;
            _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            final boolean _tmpWhatsappConsent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWhatsappConsent);
            _tmpWhatsappConsent = _tmp != 0;
            final boolean _tmpEmailConsent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailConsent);
            _tmpEmailConsent = _tmp_1 != 0;
            final boolean _tmpSmsConsent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSmsConsent);
            _tmpSmsConsent = _tmp_2 != 0;
            final String _tmpEncryptedMembershipId;
            _tmpEncryptedMembershipId = _cursor.getString(_cursorIndexOfEncryptedMembershipId);
            _result = new LoyaltyUserPreferences(_tmpMembershipId,_tmpWhatsappConsent,_tmpEmailConsent,_tmpSmsConsent,_tmpEncryptedMembershipId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returned to the pool right after this single use.
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Emits the preferences for one membership id, or null while no such row exists. It emits again
   * after any write to the table, including the delete of all rows.
   */
  @Override
  public Flow<LoyaltyUserPreferences> getLoyaltyUserPreferencesAsFlow(final String membershipId) {
    final String _sql = "SELECT * FROM loyalty_user_preferences where membership_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every re-run of the Flow looks up the same membership id.
    _statement.bindString(_argIndex, membershipId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"loyalty_user_preferences"}, new Callable<LoyaltyUserPreferences>() {
      @Override
      public LoyaltyUserPreferences call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          final int _cursorIndexOfWhatsappConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_consent");
          final int _cursorIndexOfEmailConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "email_consent");
          final int _cursorIndexOfSmsConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_consent");
          final int _cursorIndexOfEncryptedMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_membership_id");
          final LoyaltyUserPreferences _result;
          if (_cursor.moveToFirst()) {
            final String _tmpMembershipId;
            _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            final boolean _tmpWhatsappConsent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWhatsappConsent);
            _tmpWhatsappConsent = _tmp != 0;
            final boolean _tmpEmailConsent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEmailConsent);
            _tmpEmailConsent = _tmp_1 != 0;
            final boolean _tmpSmsConsent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSmsConsent);
            _tmpSmsConsent = _tmp_2 != 0;
            final String _tmpEncryptedMembershipId;
            _tmpEncryptedMembershipId = _cursor.getString(_cursorIndexOfEncryptedMembershipId);
            _result = new LoyaltyUserPreferences(_tmpMembershipId,_tmpWhatsappConsent,_tmpEmailConsent,_tmpSmsConsent,_tmpEncryptedMembershipId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each query run and is released only when this callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because the columns are only text and integer-stored booleans, so no type converter is
   * needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
