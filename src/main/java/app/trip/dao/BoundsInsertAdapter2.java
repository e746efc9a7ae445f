/*
 * Writes Bounds entities into the bounds table through Room's insertion adapter. Room compiles
 * createQuery once and then calls bind for each entity. The nineteen parameter positions in bind
 * must therefore stay aligned with the column list in the SQL.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds;

public final class BoundsInsertAdapter2 extends EntityInsertionAdapter {
   @Override
   public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object item) {
      // The cast throws ClassCastException for any item that is not a Bounds.
      Bounds entity = (Bounds) item;
      // Position 1 feeds nullif(?, 0), so an index of 0 is stored as NULL, while 5 is stored as 5.
      statement.bindLong(1, entity.getIndex());
      statement.bindString(2, entity.getBoundId());
      statement.bindString(3, entity.getMyTripReference());
      statement.bindString(4, entity.getDepartureCode());
      // Nullable properties bind SQL NULL explicitly, and bindString is only reached with a
      // non-null value.
      if (entity.getDepartureCityName() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getDepartureCityName());
      }

      statement.bindString(6, entity.getDepartureDateUtc());
      statement.bindString(7, entity.getLocalDepartureDate());
      if (entity.getUpdatedLocalDepartureDate() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getUpdatedLocalDepartureDate());
      }

      if (entity.getUpdatedDepartureDateUtc() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.getUpdatedDepartureDateUtc());
      }

      statement.bindString(10, entity.getArrivalCode());
      if (entity.getArrivalCityName() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getArrivalCityName());
      }

      statement.bindString(12, entity.getArrivalDateUtc());
      statement.bindString(13, entity.getLocalArrivalDate());
      if (entity.getUpdatedLocalArrivalDate() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, entity.getUpdatedLocalArrivalDate());
      }

      if (entity.getUpdatedArrivalDateUtc() == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, entity.getUpdatedArrivalDateUtc());
      }

      Long duration = entity.getDuration();
      if (duration == null) {
         statement.bindNull(16);
      } else {
         statement.bindLong(16, duration.longValue());
      }

      // The local is reused for the updated duration; a null Long binds NULL rather than being
      // unboxed.
      duration = entity.getUpdatedDuration();
      if (duration == null) {
         statement.bindNull(17);
      } else {
         statement.bindLong(17, duration.longValue());
      }

      if (entity.getCheckInOpeningTimeUtc() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, entity.getCheckInOpeningTimeUtc());
      }

      if (entity.getCheckInClosingTimeUtc() == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, entity.getCheckInClosingTimeUtc());
      }

   }

   @Override
   @NonNull
   public final String createQuery() {
      // OR REPLACE means that a new row conflicting on a unique or primary key replaces the
      // existing row instead of failing.
      return "INSERT OR REPLACE INTO `bounds` (`index`,`bound_id`,`my_trip_reference`,`departure_code`,`departure_city_name`,`departure_date`,`local_departure_date`,`updated_local_departure_date`,`updated_departure_date_utc`,`arrival_code`,`arrival_city_name`,`arrival_date`,`local_arrival_date`,`updated_local_arrival_date`,`updated_arrival_date_utc`,`duration`,`updated_duration`,`check_in_local_opening_time`,`check_in_local_closing_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Passes the database to the base adapter, which compiles createQuery against it.
    */
   public BoundsInsertAdapter2(RoomDatabase database) {
      super(database);
   }
}
