/*
 * Declares storing one meal course item row and listing every item row whose meal course id
 * matches the given value.
 */
package app.dalvoza;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourseItems;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MenuMealCourseItemsDao {
    void insert(@NotNull MenuMealCourseItems items);

    @NotNull
    ArrayList getItemsByCourseId(@NotNull String mealCourseId);
}
