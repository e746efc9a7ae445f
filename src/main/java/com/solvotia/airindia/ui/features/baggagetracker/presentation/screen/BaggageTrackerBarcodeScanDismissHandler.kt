/*
 * Runs when the barcode scan is dismissed: clears the captured photo URI and marks the scan as
 * failed in the shared Compose state.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class BaggageTrackerBarcodeScanDismissHandler (
    private val photoUri: MutableState<Uri?>,
    private val isScanFailed: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        photoUri.value = null
        isScanFailed.value = true
    }
}
