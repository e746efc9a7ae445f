package app.notification.dao;

import H4.F_2;
import H4.w_2;

import N4.f_2;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs DeleteExpiredQuery2 with one string bound to expires_at <= ?.
 */
public final class DeleteExpiredCallable implements Callable<Unit> {
  /**
   * Despite the field name, this value is compared against expires_at, not against any id column.
   */
  public final String offerId;

  public final OfferNotificationDaoImpl dao;

  public DeleteExpiredCallable(OfferNotificationDaoImpl dao, String offerId) {
    this.dao = dao;
    this.offerId = offerId;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final F_2 deleteExpiredStatement = dao.deleteExpiredStatement;
    final w_2 database = dao.database;
    final f_2 _stmt = deleteExpiredStatement.acquire();
    int _argIndex = 1;
    // Bound before the try block, matching the single placeholder in the delete.
    _stmt.v(_argIndex, offerId);
    try {
      database.c();
      try {
        // Deleting zero rows is not an error. The call completes normally either way.
        _stmt.z();
        database.p();
        return Unit.INSTANCE;
      } finally {
        database.k();
      }
    } finally {
      // The acquired statement is released even when the inner block throws.
      deleteExpiredStatement.release(_stmt);
    }
  }
}
