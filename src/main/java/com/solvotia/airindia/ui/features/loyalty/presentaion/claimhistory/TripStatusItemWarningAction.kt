package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

import kotlin.jvm.internal.Ref

/** Shows the bottom sheet with the first entry of [listOne], or an empty text. */
private class TripStatusItemWarningAction(
    private val onBottomSheetVisibleChange: (visible: Boolean, message: String) -> Unit,
    private val listOne: Ref.ObjectRef<List<String>?>,
) : () -> Unit {
    override fun invoke() {
        // A null or empty list still opens the sheet, with an empty text.
        onBottomSheetVisibleChange(
            true,
            listOne.element?.firstOrNull() ?: ""
        )
    }
}
