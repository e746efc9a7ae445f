/*
 * Declares storing one meal row, which returns its row id, and listing every meal row for one menu
 * code.
 */
package app.dalvoza;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMeal;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MenuMealDao {
    long insert(@NotNull MenuMeal meal);

    @NotNull
    ArrayList getMealsByMenuCode(@NotNull String menuCode);
}
