/*
 * Writes one MenuMeal into menu_meal. The base adapter compiles the SQL from createQuery once,
 * calls bind to fill the four placeholders in column order, then runs the insert.
 */
package app.dalvoza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMeal;

public final class MenuMealInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        MenuMeal value = (MenuMeal) entity;
        // Slot 1 passes through nullif: a meal id of 0 is stored as NULL, while an id such as 3
        // replaces a conflicting row 3.
        statement.bindLong(1, value.getMealId());
        // bindString cannot take null, so a missing menu code or meal type is bound with bindNull.
        if (value.getMenuCode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2,value.getMenuCode());
        }
        if (value.getMealType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3,value.getMealType());
        }
        // The meal order here is a nullable Integer: null is stored as SQL NULL instead of being
        // unboxed, which would throw.
        if (value.getOrder() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.getOrder());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `menu_meal` (`meal_id`,`menu_code`,`meal_type`,`meal_order`) VALUES (nullif(?, 0),?,?,?)";
    }

    public MenuMealInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
