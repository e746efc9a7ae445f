/*
 * Declares storing one meal course row, which returns its row id, and listing the course rows that
 * belong to one meal id.
 */
package app.dalvoza;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MenuMealCourseDao {
    long insert(@NotNull MenuMealCourse course);

    @NotNull
    ArrayList getCoursesByMealId(@NotNull String mealId);
}
