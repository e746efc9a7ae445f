/*
 * Filters raw scanned values down to bag tag numbers, then either stores them as a set and passes
 * it to the callback or flags the scan as failed; the photo URI is cleared either way.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class BaggageTrackerBarcodeScanValueHandler(
    private val onBarcodeValueScanned: (Set<String>) -> Unit,
    private val scannedBarCodes: MutableState<Set<String>>,
    private val isScanFailed: MutableState<Boolean>,
    private val photoUri: MutableState<Uri?>
) : (List<String>) -> Unit {

    override fun invoke(rawValue: List<String>) {
        // Accepts only 10-character numeric values
        val baggageRegExp = "[0-9]+"
        // For example, ["0123456789", "12345", "AB12345678"] keeps only "0123456789".
        val filteredList = rawValue.filter { it.length == 10 && it.matches(baggageRegExp.toRegex()) }

        if (filteredList.isNotEmpty()) {
            // toSet drops duplicates when the same tag is read more than once.
            scannedBarCodes.value = filteredList.toSet()
            onBarcodeValueScanned(scannedBarCodes.value)
        } else {
            isScanFailed.value = true
        }
        photoUri.value = null
    }
}
