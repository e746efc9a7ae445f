/*
 * Shared Room statement that deletes every row of personalized_trip_data; it takes no arguments
 * and is reused across executions.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PersonalizedTripDeleteAllQuery extends SharedSQLiteStatement {
   @Override
   @NonNull
   public final String createQuery() {
      return "DELETE FROM personalized_trip_data";
   }

   public PersonalizedTripDeleteAllQuery(RoomDatabase database) {
      super(database);
   }
}
