/*
 * Suspend-style contract for items of one tab category: fetch every row with a given tab category
 * id, and insert one item, completing with Unit.
 */
package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFETabCategoryItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TabCategoryItemDao {
    Object getItemsByTabCategoryId(int i, @NotNull kotlin.coroutines.Continuation<? super List<IFETabCategoryItem>> continuation);

    Object insert(@NotNull IFETabCategoryItem iFETabCategoryItem, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
