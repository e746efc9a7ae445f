package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPageKidsContent;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.ife.TransactionContinuation;

/**
 * Lookup by page content id and single-row insert; the insert takes TransactionContinuation
 * instead of a plain Continuation.
 */
public interface KidsContentDao {
    Object getKidsContentByPageContentId(int i, @NotNull Continuation<? super List<IFEPageKidsContent>> continuation);

    Object insertKidsContent(@NotNull IFEPageKidsContent iFEPageKidsContent, @NotNull TransactionContinuation transactionContinuation);
}
