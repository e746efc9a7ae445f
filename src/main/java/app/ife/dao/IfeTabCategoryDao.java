/*
 * Suspending data-access contract for IFEPageTabCategory rows; IfeTabCategoryDaoImpl filters
 * getTabCategories by content_tab_id, and insertCategory returns the Long from Room's
 * insertAndReturnId.
 */
package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageTabCategory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IfeTabCategoryDao {

  Object getTabCategories(
      int i, @NotNull kotlin.coroutines.Continuation<? super List<IFEPageTabCategory>> continuation);

  Object insertCategory(
      @NotNull IFEPageTabCategory category, @NotNull kotlin.coroutines.Continuation<? super Long> continuation);
}
