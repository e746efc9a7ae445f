package p6.scan

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.io.File

/** A PNG of an e-ticket's PDF417 barcode (boarding-pass layout, "0000" at the pass-type field) for the camera stand-in. */
fun eTicketImage(pnr: String, lastName: String): String {
    val contents = "M1${"$lastName/ANIL".padEnd(20)}E$pnr DELBOMAI 0665 348Y012A0000 100".padEnd(130, ' ') + "X"
    val matrix = MultiFormatWriter().encode(contents, BarcodeFormat.PDF_417, 900, 240)
    val bitmap = Bitmap.createBitmap(matrix.width + 80, matrix.height + 80, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
        if (matrix[x, y]) bitmap.setPixel(x + 40, y + 40, Color.BLACK)
    }
    val file = File.createTempFile("eticket", ".png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.path
}
