package app.dalvoza;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * removes every course item whose meal_course_id equals the bound value, clearing all items of one
 * course at once
 */
public final class MenuMealCourseItemsDeleteQuery extends F_2 {

    public MenuMealCourseItemsDeleteQuery(w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_meal_course_items WHERE meal_course_id =?";
    }
}
