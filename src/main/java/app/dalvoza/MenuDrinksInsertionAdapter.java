/*
 * Writes one MenuDrinks as a row of menu_drinks. The base adapter compiles the SQL from
 * createQuery once, calls bind to fill the four placeholders in column order, then runs the
 * insert.
 */
package app.dalvoza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks;

public final class MenuDrinksInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        MenuDrinks value = (MenuDrinks) entity;
        // Slot 1 passes through nullif, so a drinks id of 0 is stored as NULL, and any other id,
        // such as 7, replaces an existing conflicting row 7.
        statement.bindLong(1, value.getDrinksId());
        // bindString rejects null, so a missing menu code or title is bound with bindNull.
        if (value.getMenuCode() == null){
            statement.bindNull(2);
        } else {
            statement.bindString(2,value.getMenuCode());
        }
        if (value.getTitle() == null){
            statement.bindNull(3);
        } else {
            statement.bindString(3,value.getTitle());
        }
        statement.bindLong(4, value.getOrder());
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `menu_drinks` (`drinks_id`,`menu_code`,`title`,`drinks_order`) VALUES (nullif(?, 0),?,?,?)";
    }

    public MenuDrinksInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
