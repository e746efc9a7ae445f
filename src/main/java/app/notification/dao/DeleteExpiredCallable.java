/*
 * Deletes offer_notification rows through the DAO's shared delete statement. call() acquires the
 * statement, binds offerId as its only argument, runs the delete inside a database transaction,
 * and hands the statement back whether or not the delete succeeds.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs DeleteExpiredOfferNotificationsQuery with one string bound to expires_at <= ?.
 */
public final class DeleteExpiredCallable implements Callable<Unit> {
  public final String offerId;

  public final OfferNotificationDaoImpl dao;

  public DeleteExpiredCallable(OfferNotificationDaoImpl dao, String offerId) {
    this.dao = dao;
    this.offerId = offerId;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SharedSQLiteStatement deleteExpiredStatement = dao.deleteExpiredStatement;
    final RoomDatabase database = dao.database;
    final SupportSQLiteStatement _stmt = deleteExpiredStatement.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. Rows whose expires_at is NULL never
    // satisfy the <= comparison, so they are never removed.
    _stmt.bindString(_argIndex, offerId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // If executeUpdateDelete throws, the transaction is never marked successful, so
        // endTransaction rolls the delete back before the outer finally releases the statement.
        database.endTransaction();
      }
    } finally {
      deleteExpiredStatement.release(_stmt);
    }
  }
}
