/*
 * Declares suspend-style access to ife_page rows. Each method takes a Continuation and returns an
 * Object that carries the result or signals suspension.
 */
package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFEPage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PageDao {
    Object deletePage(@NotNull IFEPage iFEPage, @NotNull Continuation<? super Unit> continuation);

    Object getAllPages(@NotNull Continuation<? super List<IFEPage>> continuation);

    Object insertPage(@NotNull IFEPage iFEPage, @NotNull Continuation<? super Long> continuation);
}
