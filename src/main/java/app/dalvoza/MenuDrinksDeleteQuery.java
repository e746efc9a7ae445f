package app.dalvoza;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * removes every drinks row whose menu_code equals the bound value
 */
public final class MenuDrinksDeleteQuery extends F_2 {

    public MenuDrinksDeleteQuery(w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_drinks WHERE menu_code =?";
    }
}
