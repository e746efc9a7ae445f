package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageContentLanguage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

/**
 * Reads the language rows of one page content. Insert completes through Continuation and returns
 * no id.
 */
public interface PageContentLanguageDao {
    Object getLanguagesByPageContentId(int i, @NotNull kotlin.coroutines.Continuation<? super List<IFEPageContentLanguage>> continuation);

    Object insert(@NotNull IFEPageContentLanguage iFEPageContentLanguage, @NotNull Continuation continuation);
}
