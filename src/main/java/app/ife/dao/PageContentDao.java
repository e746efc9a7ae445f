/*
 * Suspend-style contract for page content rows: fetch every row of one section id, and insert one
 * row, completing with the new row id.
 */
package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PageContentDao {
    Object getContentsBySectionId(int i, @NotNull kotlin.coroutines.Continuation<? super List<IFEPageContent>> continuation);

    Object insert(@NotNull IFEPageContent iFEPageContent, @NotNull kotlin.coroutines.Continuation<? super Long> continuation);
}
