/*
 * Works like the other class type action: invoking passes true, asking for the sheet to be shown.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

internal class ShowClassTypeSheetFromSheetAction(
    private val showOrHideClassTypeBottomSheet: Function1<Boolean, Unit>
) : Function0<Unit> {
    override fun invoke() {
        showOrHideClassTypeBottomSheet(true)
    }
}
