/*
 * Every call sends ShowOrHideTitleSheet with isVisible true. Unlike the date and nationality
 * handlers, it leaves focus untouched.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

internal class ShowTitleSheetHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
): () -> Unit {
    override fun invoke() {
        onEvent(CreateAccountEvent.ShowOrHideTitleSheet(isVisible = true))
    }
}
