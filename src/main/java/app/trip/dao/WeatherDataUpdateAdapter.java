/*
 * Updates one weather_data row from a WeatherData object, matched by id. It uses UPDATE OR ABORT,
 * so a constraint violation aborts the statement. bind fills the twelve SET values and then the
 * WHERE id, all by position.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData;

public final class WeatherDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<WeatherData> {
  public WeatherDataUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "UPDATE OR ABORT `weather_data` SET `id` = ?,`airportCode` = ?,`chanceOfRain` = ?,`date` = ?,`hour` = ?,`humidity` = ?,`icon` = ?,`precipitationIn` = ?,`precipitationMm` = ?,`temperatureCelsius` = ?,`temperatureFahrenheit` = ?,`lastUpdatedOn` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final WeatherData entity) {
    // The id is bound at position 1 and again at 13, so the row keeps its id. For example, an
    // entity with id 42 runs SET id = 42 ... WHERE id = 42.
    statement.bindLong(1, entity.getId());
    if (entity.getAirportCode() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getAirportCode());
    }
    // Whole-number fields use bindLong, while precipitation and temperature use bindDouble. Any
    // null field is stored as NULL.
    if (entity.getChanceOfRain() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.getChanceOfRain());
    }
    if (entity.getDate() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getDate());
    }
    if (entity.getHour() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getHour());
    }
    if (entity.getHumidity() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getHumidity());
    }
    if (entity.getIcon() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getIcon());
    }
    if (entity.getPrecipitationIn() == null) {
      statement.bindNull(8);
    } else {
      statement.bindDouble(8, entity.getPrecipitationIn());
    }
    if (entity.getPrecipitationMm() == null) {
      statement.bindNull(9);
    } else {
      statement.bindDouble(9, entity.getPrecipitationMm());
    }
    if (entity.getTemperatureCelsius() == null) {
      statement.bindNull(10);
    } else {
      statement.bindDouble(10, entity.getTemperatureCelsius());
    }
    if (entity.getTemperatureFahrenheit() == null) {
      statement.bindNull(11);
    } else {
      statement.bindDouble(11, entity.getTemperatureFahrenheit());
    }
    if (entity.getLastUpdatedOn() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getLastUpdatedOn());
    }
    // This second id binding feeds the WHERE clause. An unbound placeholder would be NULL, which
    // matches no row.
    statement.bindLong(13, entity.getId());
  }
}
