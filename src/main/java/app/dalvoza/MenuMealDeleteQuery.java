/*
 * Supplies the SQL that deletes every meal row with a given menu code; the base class compiles it
 * once for reuse.
 */
package app.dalvoza;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class MenuMealDeleteQuery extends SharedSQLiteStatement {
   public MenuMealDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "DELETE FROM menu_meal WHERE menu_code =?";
   }
}
