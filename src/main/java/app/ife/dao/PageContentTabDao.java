package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentTab;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the tabs of one page content. Insert returns no id.
 */
public interface PageContentTabDao {
    Object getTabsByPageContentId(int i, @NotNull kotlin.coroutines.Continuation<? super List<IFEPageContentTab>> continuation);

    Object insert(@NotNull IFEPageContentTab iFEPageContentTab, @NotNull kotlin.coroutines.Continuation<? super Long> continuation);
}
