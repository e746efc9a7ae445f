package app.dalvoza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems;

/**
 * writes one MenuDrinksItems as a row. An item id of 0 is stored as NULL through nullif, and a row
 * that clashes on a key replaces the old one instead of failing
 */
public final class MenuDrinksItemsInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        MenuDrinksItems value = (MenuDrinksItems) entity;
        // positions 1 to 5 follow the column list in createQuery, so change both together
        statement.G(value.getDrinksItemId(),1);
        statement.G(value.getDrinksId(),2);
        if (value.getName() == null){
            statement.r0(3);
        } else {
            statement.v(3,value.getName());
        }
        statement.G(value.getOrder(),4);
        if (value.getType() == null){
            statement.r0(5);
        } else {
            statement.v(5,value.getType());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `menu_drinks_items` (`drinks_item_id`,`drinks_id`,`name`,`drink_item_order`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public MenuDrinksItemsInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
