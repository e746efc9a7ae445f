/*
 * Supplies the SQL that deletes every course row of one meal id; the base class compiles it once
 * and reuses it.
 */
package app.dalvoza;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

public final class MenuMealCourseDeleteQuery extends SharedSQLiteStatement {

    public MenuMealCourseDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_meal_course WHERE meal_id =?";
    }
}
