/*
 * Writes one MenuMealCourse into menu_meal_course. The base adapter compiles the SQL once, calls
 * bind to fill the four placeholders in column order, then executes the insert.
 */
package app.dalvoza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourse;

public final class MenuMealCourseInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        MenuMealCourse value = (MenuMealCourse) entity;
        // Goes through nullif: a course id of 0 is stored as NULL, while an id such as 5 replaces
        // a conflicting row 5.
        statement.bindLong(1, value.getMealCourseId());
        // meal_id is a nullable Integer; null is bound as SQL NULL, and any other value is unboxed
        // into bindLong.
        if (value.getMealId() == null){
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.getMealId());
        }
        statement.bindLong(3, value.getOrder());
        // bindString rejects null, so a missing title is bound with bindNull.
        if (value.getTitle() == null){
            statement.bindNull(4);
        } else {
            statement.bindString(4,value.getTitle());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `menu_meal_course` (`meal_course_id`,`meal_id`,`course_order`,`title`) VALUES (nullif(?, 0),?,?,?)";
    }

    public MenuMealCourseInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
