/*
 * Takes a String but ignores it. Every call sends ShowOrHideCountryCodeSheet with isVisible true,
 * so this handler only ever opens the sheet.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

internal class ShowCountryCodeSheetHandler (
    private val onEvent: (CreateAccountEvent) -> Unit
): (String) -> Unit {
    override fun invoke(p1: String) {
        onEvent(CreateAccountEvent.ShowOrHideCountryCodeSheet(isVisible = true))
    }
}
