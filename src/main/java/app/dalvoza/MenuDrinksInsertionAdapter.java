package app.dalvoza;

import H4.k_2;
import H4.w_2;

import N4.f_2;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks;

/**
 * writes one MenuDrinks as a row. A drinks id of 0 is stored as NULL through nullif, and a clash
 * on a key replaces the old row
 */
public final class MenuDrinksInsertionAdapter extends k_2 {
    @Override
    public final void bind(@NonNull f_2 statement, @NonNull Object entity) {
        MenuDrinks value = (MenuDrinks) entity;
        // positions 1 to 4 follow the column list in createQuery, so change both together
        statement.G(value.getDrinksId(),1);
        if (value.getMenuCode() == null){
            statement.r0(2);
        } else {
            statement.v(2,value.getMenuCode());
        }
        if (value.getTitle() == null){
            statement.r0(3);
        } else {
            statement.v(3,value.getTitle());
        }
        statement.G(value.getOrder(),4);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `menu_drinks` (`drinks_id`,`menu_code`,`title`,`drinks_order`) VALUES (nullif(?, 0),?,?,?)";
    }

    public MenuDrinksInsertionAdapter(w_2 database) {
        super(database);
    }
}
