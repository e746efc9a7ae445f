/*
 * Shared Room statement that sets custom_trip_data_new to null on the MY_TRIPS row whose reference
 * equals its single bound argument.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearCustomTripDataNewQuery extends SharedSQLiteStatement {
   @Override
   @NonNull
   public final String createQuery() {
      return "UPDATE MY_TRIPS SET custom_trip_data_new = null WHERE reference == ?";
   }

   public ClearCustomTripDataNewQuery(RoomDatabase database) {
      super(database);
   }
}
