package booking.scan

import com.google.zxing.BarcodeFormat
import baggagescan.barcodeImage

/** A PNG of an e-ticket's PDF417 barcode (boarding-pass layout, "0000" at the pass-type field) for the camera stand-in. */
fun eTicketImage(pnr: String, lastName: String): String {
    val contents = "M1${"$lastName/ANIL".padEnd(20)}E$pnr DELBOMAI 0665 348Y012A0000 100".padEnd(130, ' ') + "X"
    return barcodeImage(contents, BarcodeFormat.PDF_417, 900, 240).path
}
