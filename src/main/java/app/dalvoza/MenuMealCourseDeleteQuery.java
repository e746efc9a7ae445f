package app.dalvoza;

import H4.F_2;
import H4.w_2;

import androidx.annotation.NonNull;

/**
 * removes every course whose meal_id equals the bound value
 */
public final class MenuMealCourseDeleteQuery extends F_2 {

    public MenuMealCourseDeleteQuery(w_2 database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menu_meal_course WHERE meal_id =?";
    }
}
