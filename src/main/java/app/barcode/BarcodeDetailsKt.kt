/*
 * Extension helpers for scanned barcode details and for capitalizing strings.
 */
package app.barcode

import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import java.util.Locale

// 2131886089 is the id of the scanned boarding pass scan type
internal fun BarcodeExtractedDetails.isBoardingPassScan(): Boolean =
    scanType != null && scanType == 2131886089 &&
            bagTagNumber != null

internal fun String.capitalize(): String {
    // Lowercasing the whole string first turns "dELHI" into "delhi" and then "Delhi". Locale.ROOT
    // makes the result the same whatever the device locale is.
    return lowercase(Locale.ROOT).replaceFirstChar {
        if (it.isLowerCase() != false) {
            it.titlecase(Locale.ROOT)
        } else {
            it.toString()
        }
    }
}
