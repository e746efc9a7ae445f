/*
 * Opens the class type bottom sheet by passing true to the show-or-hide callback.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

internal class ShowClassTypeSheetAction(
    private val showOrHideClassTypeBottomSheet: Function1<Boolean, Unit>
) : Function0<Unit> {
    override fun invoke() {
        showOrHideClassTypeBottomSheet(true)
    }
}
