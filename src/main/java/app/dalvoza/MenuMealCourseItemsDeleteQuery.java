/*
 * Supplies the SQL that deletes every item row of one meal course id; the shared statement base
 * compiles it once and reuses it.
 */
package app.dalvoza;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class MenuMealCourseItemsDeleteQuery extends SharedSQLiteStatement {

    public MenuMealCourseItemsDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_meal_course_items WHERE meal_course_id =?";
    }
}
