package app.scanner.model

import com.solvotia.airindia.ui.R

/**
 * What a scanned code turned out to be; resId is the string shown for it, and is what
 * BarcodeExtractedDetails.scanType carries.
 */
enum class ScanType(val resId: Int) {
    SCANNED_BOARDING_PASS(R.string.label_boarding_pass),
    SCANNED_E_TICKET(R.string.scan_type_e_ticket),
    SCANNED_TRIP(R.string.scan_type_trip),
    SCANNED_BOOKING(R.string.scan_type_booking),
}
