/*
 * Provides the reusable compiled statement that deletes the splash_items row with a given id;
 * SplashDaoImpl.deleteById acquires and releases it.
 */
package app.splash.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SplashItemDeleter extends SharedSQLiteStatement {
   public SplashItemDeleter(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "DELETE FROM splash_items WHERE id =?";
   }
}
