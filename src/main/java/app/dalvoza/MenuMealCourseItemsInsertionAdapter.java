/*
 * Writes one MenuMealCourseItems into menu_meal_course_items. The base adapter compiles the SQL
 * from createQuery once and, for each insert, calls bind to fill the seven placeholders in column
 * order before executing.
 */
package app.dalvoza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourseItems;

public final class MenuMealCourseItemsInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        MenuMealCourseItems value = (MenuMealCourseItems) entity;
        // This is the only slot wrapped in nullif: a detail id of 0 is stored as NULL, while an id
        // such as 9 replaces a conflicting row 9.
        statement.bindLong(1, value.getMealCourseDetailId());
        // The course id is a nullable Integer: null becomes SQL NULL, and any other value is
        // unboxed for bindLong, with 0 written as 0.
        if (value.getMealCourseId() == null){
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.getMealCourseId());
        }
        // bindString rejects null, so each missing text field (name, category, type, serve
        // instructions) is bound with bindNull in its own slot.
        if (value.getName() == null){
            statement.bindNull(3);
        } else {
            statement.bindString(3,value.getName());
        }
        if (value.getCategory() == null){
            statement.bindNull(4);
        } else {
            statement.bindString(4,value.getCategory());
        }
        // course_item_order is a primitive value and is always bound as a number.
        statement.bindLong(5, value.getOrder());
        if (value.getType() == null){
            statement.bindNull(6);
        } else {
            statement.bindString(6,value.getType());
        }
        if (value.getServeInstructions() == null){
            statement.bindNull(7);
        } else {
            statement.bindString(7,value.getServeInstructions());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `menu_meal_course_items` (`meal_course_detail_id`,`meal_course_id`,`name`,`category`,`course_item_order`,`type`,`serve_instructions`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public MenuMealCourseItemsInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
