/*
 * Sets the read flag of one offer_notification row, chosen by id. It uses the DAO's shared update
 * statement inside a transaction and releases the statement afterwards.
 */
package app.notification.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkReadCallable implements Callable<Unit> {
  public final String offerId;
  public final OfferNotificationDaoImpl dao;
  public final boolean read;

  public MarkReadCallable(OfferNotificationDaoImpl dao, String offerId) {
    this.dao = dao;
    // read is fixed to true here, so this callable can only mark rows read, never unread.
    this.read = true;
    this.offerId = offerId;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SharedSQLiteStatement markReadStatement = dao.markReadStatement;
    final RoomDatabase database = dao.database;
    final SupportSQLiteStatement _stmt = markReadStatement.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so true is bound as 1 to the first placeholder and the id goes
    // to the second. If no row has that id, the update changes nothing and raises no error.
    final int _tmp = read ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, offerId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    } finally {
      markReadStatement.release(_stmt);
    }
  }
}
