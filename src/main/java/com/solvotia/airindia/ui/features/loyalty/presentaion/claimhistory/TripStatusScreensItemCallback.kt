package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

/** Forwards the message and always asks for the bottom sheet to be shown. */
internal class TripStatusScreensItemCallback(
    private val onBottomSheetVisibleChange: (visible: Boolean, message: String) -> Unit,
) : (Boolean, String) -> Unit {
    override fun invoke(visible: Boolean, msg: String) {
        // The incoming visible flag is ignored, so passing false still shows the sheet.
        onBottomSheetVisibleChange(true, msg)
    }
}
