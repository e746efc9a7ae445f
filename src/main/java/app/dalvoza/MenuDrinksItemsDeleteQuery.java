package app.dalvoza;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * removes every drink item whose drinks_id equals the single bound value
 */
public final class MenuDrinksItemsDeleteQuery extends F_2 {

    public MenuDrinksItemsDeleteQuery(w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_drinks_items WHERE drinks_id =?";
    }
}
