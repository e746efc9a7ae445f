/*
 * Writes an OriginBasedDestinations entity into origin_based_destinations with INSERT OR REPLACE,
 * storing its destination list as JSON text produced by Gson. The owner field ties the adapter to
 * the DestinationsDaoImpl that creates it.
 */
package app.airport.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations;

public final class OriginBasedDestinationsInsertAdapter extends EntityInsertionAdapter {
  public final DestinationsDaoImpl owner;

  public OriginBasedDestinationsInsertAdapter(DestinationsDaoImpl owner, AIDataBase database) {
    super(database);
    this.owner = owner;
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Three columns and three placeholders, which bind fills in this same order.
    return "INSERT OR REPLACE INTO `origin_based_destinations` (`origin_airport_code`,`destination_data`,`last_updated_time`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object o) {
    final OriginBasedDestinations entity = (OriginBasedDestinations) o;
    statement.bindString(1, entity.getOriginAirportCode());
    // A new Gson instance is created for every entity bound, and the JSON form is what readers of
    // destination_data must parse back.
    final String _tmp;
    // Serialise the destination list into a single text column.
    _tmp = new com.google.gson.Gson().toJson(entity.getDestinationData());
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp);
    }
    // last_updated_time is bound as a long with no null case.
    statement.bindLong(3, entity.getLastUpdatedTime());
  }
}
