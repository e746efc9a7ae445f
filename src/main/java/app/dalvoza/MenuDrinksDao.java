/*
 * Declares storing one drinks row, which returns its row id, and listing every drinks row that
 * shares a menu code.
 */
package app.dalvoza;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MenuDrinksDao {
    long insert(@NotNull MenuDrinks drinks);

    @NotNull
    ArrayList getDrinksByMenuCode(@NotNull String menuCode);
}
