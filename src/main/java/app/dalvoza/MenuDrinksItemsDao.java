/*
 * Declares storing one drink item row and listing every item row whose drinks id matches the given
 * value.
 */
package app.dalvoza;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MenuDrinksItemsDao {
    void insert(@NotNull MenuDrinksItems items);

    @NotNull
    ArrayList getItemsByDrinksId(@NotNull String drinksId);
}
