/*
 * Binds PersonalizedTripData entities into an INSERT OR REPLACE on personalized_trip_data. Room
 * compiles createQuery once and calls bind for each entity, so the six positions must follow the
 * column order in the SQL.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData;

public final class PersonalizedTripInsertAdapter extends EntityInsertionAdapter {
   @Override
   public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object item) {
      PersonalizedTripData entity = (PersonalizedTripData) item;
      // id and index are bound as non-null strings, while the last four properties may bind SQL
      // NULL.
      statement.bindString(1, entity.getId());
      statement.bindString(2, entity.getIndex());
      if (entity.getTitle() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getTitle());
      }

      if (entity.getThumbnailImageUrl() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getThumbnailImageUrl());
      }

      if (entity.getTileImageUrl() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getTileImageUrl());
      }

      if (entity.getTitleColor() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getTitleColor());
      }

   }

   @Override
   @NonNull
   public final String createQuery() {
      // Unlike the bounds and weather adapters, id is bound as given, with no nullif; a row that
      // clashes on a unique key is replaced.
      return "INSERT OR REPLACE INTO `personalized_trip_data` (`id`,`index`,`title`,`thumbnail_image_url`,`tile_image_url`,`title_color`) VALUES (?,?,?,?,?,?)";
   }

   public PersonalizedTripInsertAdapter(RoomDatabase database) {
      super(database);
   }
}
