/*
 * Writes one OfferNotificationItem through the DAO's insert adapter inside a transaction and
 * returns Unit once the write commits.
 */
package app.notification.dao;

import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCallable implements Callable<Unit> {
  public final OfferNotificationItem item;

  public final OfferNotificationDaoImpl dao;

  public InsertCallable(OfferNotificationDaoImpl dao, OfferNotificationItem item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final RoomDatabase database = dao.database;
    database.beginTransaction();
    try {
      dao.insertAdapter.insert(item);
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
      // back before the exception reaches the caller.
      database.endTransaction();
    }
  }
}
