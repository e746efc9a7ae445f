package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

/**
 * Lookup by page content id and single-row insert; the insert takes Continuation
 * instead of a plain Continuation.
 */
public interface KidsContentDao {
    Object getKidsContentByPageContentId(int i, @NotNull Continuation<? super List<IFEPageKidsContent>> continuation);

    Object insertKidsContent(@NotNull IFEPageKidsContent iFEPageKidsContent, @NotNull Continuation transactionContinuation);
}
