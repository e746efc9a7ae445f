/*
 * Wraps a batch insert of AirportDetails in one transaction for AirportDaoImpl.updateAll, using
 * the DAO's database and insertion adapter. Either every entity is written or, if any insert
 * throws, none of them are kept.
 */
package app.airport.dao;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class AirportsInsertCallable implements Callable {
  public final List<AirportDetails> entities;

  public final AirportDaoImpl _dao;

  public AirportsInsertCallable(AirportDaoImpl _dao, ArrayList<AirportDetails> entities) {
    this._dao = _dao;
    this.entities = entities;
  }

  @NonNull
  @Override
  public final Object call() {
    _dao.__db.beginTransaction();
    try {
      // The adapter reuses one compiled INSERT OR REPLACE for each entity, in list order.
      _dao.__insertionAdapterOfAirportDetails.insert(entities);
      _dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _dao.__db.endTransaction();
    }
  }
}
