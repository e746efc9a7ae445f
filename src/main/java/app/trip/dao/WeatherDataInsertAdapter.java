/*
 * Writes WeatherData entities into weather_data through Room's insertion adapter. createQuery
 * supplies the twelve-column INSERT OR REPLACE, and bind fills its parameters in the same order
 * for each entity. Every null property maps to SQL NULL.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData;

public final class WeatherDataInsertAdapter extends EntityInsertionAdapter {
   @Override
   public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object item) {
      WeatherData entity = (WeatherData) item;
      // Position 1 passes through nullif(?, 0), so an id of 0 is stored as NULL while 7 is stored
      // as 7.
      statement.bindLong(1, entity.getId());
      if (entity.getAirportCode() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getAirportCode());
      }

      // Boxed Integer locals keep null distinct from 0; the same local is reused for humidity
      // below.
      Integer percentage = entity.getChanceOfRain();
      if (percentage == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, percentage.intValue());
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

      percentage = entity.getHumidity();
      if (percentage == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, percentage.intValue());
      }

      if (entity.getIcon() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getIcon());
      }

      // Float values are widened to double for bindDouble, so 0.1f is stored as about
      // 0.10000000149 rather than exactly 0.1.
      Float precipitation = entity.getPrecipitationIn();
      if (precipitation == null) {
         statement.bindNull(8);
      } else {
         statement.bindDouble(8, precipitation.floatValue());
      }

      precipitation = entity.getPrecipitationMm();
      if (precipitation == null) {
         statement.bindNull(9);
      } else {
         statement.bindDouble(9, precipitation.floatValue());
      }

      // Temperatures are already Double values and bind without widening.
      Double temperature = entity.getTemperatureCelsius();
      if (temperature == null) {
         statement.bindNull(10);
      } else {
         statement.bindDouble(10, temperature.doubleValue());
      }

      temperature = entity.getTemperatureFahrenheit();
      if (temperature == null) {
         statement.bindNull(11);
      } else {
         statement.bindDouble(11, temperature.doubleValue());
      }

      if (entity.getLastUpdatedOn() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.getLastUpdatedOn());
      }

   }

   @Override
   @NonNull
   public final String createQuery() {
      // On a key conflict the existing row is replaced rather than the insert failing.
      return "INSERT OR REPLACE INTO `weather_data` (`id`,`airportCode`,`chanceOfRain`,`date`,`hour`,`humidity`,`icon`,`precipitationIn`,`precipitationMm`,`temperatureCelsius`,`temperatureFahrenheit`,`lastUpdatedOn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }

   public WeatherDataInsertAdapter(RoomDatabase database) {
      super(database);
   }
}
