/*
 * Suspending data-access contract for IFESection rows: getSections returns a list for an int key,
 * and insertSection stores one section and returns a Long.
 */
package app.ife.dao;

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.IFESection;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IfeSectionDao {
  Object getSections(int i, @NotNull kotlin.coroutines.Continuation<? super List<IFESection>> continuation);

  Object insertSection(
      @NotNull IFESection section, @NotNull kotlin.coroutines.Continuation<? super Long> continuation);
}
