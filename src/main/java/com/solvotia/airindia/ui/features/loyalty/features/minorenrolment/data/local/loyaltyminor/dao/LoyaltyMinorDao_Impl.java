/*
 * Stores and reads loyalty minor records in the loyalty_minor table of a Room database. Email,
 * first and last name, date of birth and phone are encrypted on the way in and become
 * DecryptedString values on the way out. Writes go through one upsertion adapter whose insert and
 * update bindings share one column order. Reads build LoyaltyMinorDBModel objects from a cursor,
 * and clear empties the table through a reused statement. Every operation is a suspend call run
 * through CoroutinesRoom, with writes inside a transaction and reads outside one, and
 * clearAndInsert wraps the interface's default body in a single transaction.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.DecryptedString;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.MinorEncryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Unchecked warnings are silenced for the raw List cast in insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoyaltyMinorDao_Impl implements LoyaltyMinorDao {
  // The database that every query, statement and transaction in this class runs against, supplied
  // once through the constructor.
  private final RoomDatabase __db;

  // Pairs an insert adapter with an update adapter keyed on user_id. Room's upsert tries the
  // insert first and runs the update when that key already exists.
  private final EntityUpsertionAdapter<LoyaltyMinorDBModel> __upsertionAdapterOfLoyaltyMinorDBModel;

  // One encryptor per DAO instance serves both encrypting on write and decrypting on read, so both
  // directions depend on the same instance's format.
  private final MinorEncryptor __minorEncryptor = new MinorEncryptor();

  // Compiled delete statement shared across clear() calls. acquire and release must be paired so
  // it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds the clear statement and the upsertion adapter up front. Their SQL is fixed, so nothing
  // here touches the table yet.
  public LoyaltyMinorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A SharedSQLiteStatement compiles its query once and hands back the same statement while no
    // other caller holds it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM loyalty_minor";
        return _query;
      }
    };
    // email, names, dob and phone are stored encrypted
    this.__upsertionAdapterOfLoyaltyMinorDBModel = new EntityUpsertionAdapter<LoyaltyMinorDBModel>(new EntityInsertionAdapter<LoyaltyMinorDBModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The eleven placeholders map to bind indexes 1 to 11 in this column order. A column added
        // or moved here has to move in bind() too.
        return "INSERT INTO `loyalty_minor` (`user_id`,`title`,`membership_id`,`email`,`firstname`,`lastname`,`dob`,`phone`,`nationality`,`account_since`,`country_calling_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoyaltyMinorDBModel entity) {
        // user_id has no null branch and is the row key, so every entity written must carry a
        // non-null user id.
        statement.bindString(1, entity.getUserId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getMembershipId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMembershipId());
        }
        // The encrypted value, not the plain field, is what gets stored. If encrypt returns null,
        // the column is set to SQL NULL.
        final String _tmp = __minorEncryptor.encrypt(entity.getEmail());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __minorEncryptor.encrypt(entity.getFirstName());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __minorEncryptor.encrypt(entity.getLastName());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __minorEncryptor.encrypt(entity.getDob());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __minorEncryptor.encrypt(entity.getPhone());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        // Nationality, account_since and calling code are stored as given, without encryption.
        if (entity.getNationality() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNationality());
        }
        if (entity.getAccountSince() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountSince());
        }
        if (entity.getCountryCallingCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCountryCallingCode());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<LoyaltyMinorDBModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET repeats all eleven columns in insert order, and the twelfth placeholder is the WHERE
        // key, so an update rewrites every column of the matching row.
        return "UPDATE `loyalty_minor` SET `user_id` = ?,`title` = ?,`membership_id` = ?,`email` = ?,`firstname` = ?,`lastname` = ?,`dob` = ?,`phone` = ?,`nationality` = ?,`account_since` = ?,`country_calling_code` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoyaltyMinorDBModel entity) {
        statement.bindString(1, entity.getUserId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getMembershipId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMembershipId());
        }
        // Uses the same encryption as the insert path, so a row written by update reads back the
        // same way as one written by insert.
        final String _tmp = __minorEncryptor.encrypt(entity.getEmail());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __minorEncryptor.encrypt(entity.getFirstName());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __minorEncryptor.encrypt(entity.getLastName());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __minorEncryptor.encrypt(entity.getDob());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __minorEncryptor.encrypt(entity.getPhone());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        if (entity.getNationality() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNationality());
        }
        if (entity.getAccountSince() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountSince());
        }
        if (entity.getCountryCallingCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCountryCallingCode());
        }
        // Binds the lookup key. Since it is the same userId as index 1, the key column is
        // rewritten to its own value.
        statement.bindString(12, entity.getUserId());
      }
    });
  }

  // Deletes every row of loyalty_minor. The true argument tells CoroutinesRoom that the work runs
  // as a write transaction.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. That
        // returns it to the shared pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Success is marked only after the delete returns. If the delete throws,
            // endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's default clearAndInsert body inside withTransaction, passing this DAO.
  // Whatever that body does through this DAO then commits or rolls back as one unit.
  @Override
  public Object clearAndInsert(final List<LoyaltyMinorDBModel> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> LoyaltyMinorDao.DefaultImpls.clearAndInsert(LoyaltyMinorDao_Impl.this, list, continuation), $completion);
  }

  // The whole list is handed over in one call between one opening and one closing step. __db.setTransactionSuccessful()
  // is reached only if that call returns without throwing.
  @Override
  public Object insert(final List<LoyaltyMinorDBModel> minorList,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the insert-then-update path in list order. An empty list
          // changes nothing but still commits.
          __upsertionAdapterOfLoyaltyMinorDBModel.upsert((List) minorList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every row and decrypts the five protected columns into DecryptedString values. With an
  // empty table the result is an empty list.
  @Override
  public Object getAll(final Continuation<? super List<LoyaltyMinorDBModel>> $completion) {
    final String _sql = "SELECT * FROM loyalty_minor";
    // The query has no bind arguments, so it is acquired with zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read without a transaction, and the cancellation signal lets a cancelled
    // coroutine stop the query.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoyaltyMinorDBModel>>() {
      @Override
      @NonNull
      public List<LoyaltyMinorDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found once, before the loop. getColumnIndexOrThrow throws if the
          // result lacks a column this model expects.
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMembershipId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfDob = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNationality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfAccountSince = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_since");
          final int _cursorIndexOfCountryCallingCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country_calling_code");
          // The list is sized from the cursor's row count; for three rows it starts with capacity
          // three.
          final List<LoyaltyMinorDBModel> _result = new ArrayList<LoyaltyMinorDBModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoyaltyMinorDBModel _item;
            final String _tmpUserId;
            // user_id is read with no null check, which matches the non-null binding on write.
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMembershipId;
            if (_cursor.isNull(_cursorIndexOfMembershipId)) {
              _tmpMembershipId = null;
            } else {
              _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
            }
            // A NULL column passes null to decrypt, so what a missing email becomes is decided by
            // MinorEncryptor.decrypt.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEmail);
            }
            final DecryptedString _tmpEmail = __minorEncryptor.decrypt(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
            }
            final DecryptedString _tmpFirstName = __minorEncryptor.decrypt(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
            }
            final DecryptedString _tmpLastName = __minorEncryptor.decrypt(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDob);
            }
            final DecryptedString _tmpDob = __minorEncryptor.decrypt(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhone);
            }
            final DecryptedString _tmpPhone = __minorEncryptor.decrypt(_tmp_4);
            // The columns that are not encrypted are read back as plain strings, or null when the
            // column is NULL.
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpAccountSince;
            if (_cursor.isNull(_cursorIndexOfAccountSince)) {
              _tmpAccountSince = null;
            } else {
              _tmpAccountSince = _cursor.getString(_cursorIndexOfAccountSince);
            }
            final String _tmpCountryCallingCode;
            if (_cursor.isNull(_cursorIndexOfCountryCallingCode)) {
              _tmpCountryCallingCode = null;
            } else {
              _tmpCountryCallingCode = _cursor.getString(_cursorIndexOfCountryCallingCode);
            }
            // Constructor arguments follow the column order, with the decrypted fields in
            // positions four to eight.
            _item = new LoyaltyMinorDBModel(_tmpUserId,_tmpTitle,_tmpMembershipId,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpDob,_tmpPhone,_tmpNationality,_tmpAccountSince,_tmpCountryCallingCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when a column
          // lookup or a decrypt throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts rows with a non-null user_id. COUNT returns a single row, so with three stored minors
  // the first column reads 3.
  @Override
  public Object getMinorCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(user_id) FROM loyalty_minor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The else branch returns 0 if the cursor comes back with no row at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports no converters that must be supplied from outside; the encryptor used here is created
  // by this class with new.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
