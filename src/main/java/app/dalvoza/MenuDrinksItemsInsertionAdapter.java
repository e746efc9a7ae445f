/*
 * Writes one MenuDrinksItems into menu_drinks_items. The base adapter compiles the SQL from
 * createQuery once, and on each insert calls bind to fill the five placeholders in column order
 * before executing.
 */
package app.dalvoza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems;

public final class MenuDrinksItemsInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        MenuDrinksItems value = (MenuDrinksItems) entity;
        // Only this slot goes through nullif: an item id of 0 is stored as NULL, while an id such
        // as 12 replaces a conflicting row 12.
        statement.bindLong(1, value.getDrinksItemId());
        // drinks_id is written as given, 0 included, since nullif wraps only the first
        // placeholder.
        statement.bindLong(2, value.getDrinksId());
        // bindString does not take null, so a missing name or type goes through bindNull instead.
        if (value.getName() == null){
            statement.bindNull(3);
        } else {
            statement.bindString(3,value.getName());
        }
        statement.bindLong(4, value.getOrder());
        if (value.getType() == null){
            statement.bindNull(5);
        } else {
            statement.bindString(5,value.getType());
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
