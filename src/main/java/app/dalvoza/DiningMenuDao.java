/*
 * Declares the storage operations for dining menus: saving one menu and counting stored menus by
 * code.
 */
package app.dalvoza;

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.DiningMenu;

import org.jetbrains.annotations.NotNull;

public interface DiningMenuDao {
    void insertMenu(@NotNull DiningMenu data);

    int countMenusByCode(@NotNull String menuCode);
}
