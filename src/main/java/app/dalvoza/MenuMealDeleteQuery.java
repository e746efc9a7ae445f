package app.dalvoza;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * removes every meal whose menu_code equals the bound value
 */
public final class MenuMealDeleteQuery extends F_2 {
   public MenuMealDeleteQuery(w_2 database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      return "DELETE FROM menu_meal WHERE menu_code =?";
   }
}
