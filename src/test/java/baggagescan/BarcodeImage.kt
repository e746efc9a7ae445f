package baggagescan

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.io.File

/** A PNG file of [contents] drawn as a [format] barcode on a white margin (a blank image when [contents] is null). */
fun barcodeImage(contents: String?, format: BarcodeFormat, width: Int, height: Int): File {
    val bitmap = Bitmap.createBitmap(width + 80, height + 80, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    if (contents != null) {
        val matrix = MultiFormatWriter().encode(contents, format, width, height)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            if (matrix[x, y]) bitmap.setPixel(x + 40, y + 40, Color.BLACK)
        }
    }
    val file = File.createTempFile("scan", ".png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
