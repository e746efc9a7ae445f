/*
 * Inserts one OriginBasedDestinations through the destinations DAO's insertion adapter inside a
 * transaction on that DAO's database. If the insert throws, the transaction ends without being
 * marked successful and the write is rolled back.
 */
package app.airport.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class OriginBasedDestinationsInsertCallable implements Callable {
  public final OriginBasedDestinations entity;

  public final DestinationsDaoImpl dao;

  public OriginBasedDestinationsInsertCallable(DestinationsDaoImpl dao,
      OriginBasedDestinations entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @NonNull
  @Override
  public final Object call() {
    dao.database.beginTransaction();
    try {
      // Returns Unit so the suspending caller sees a call that completed with no value.
      dao.insertionAdapter.insert(entity);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
