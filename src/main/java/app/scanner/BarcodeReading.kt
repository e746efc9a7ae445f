package app.scanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.scanner.client.ImageScanner
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

/** Every barcode ZXing finds in the image, in the order found; empty when there is none. */
fun readBarcodes(source: LuminanceSource): List<String> = try {
    GenericMultipleBarcodeReader(MultiFormatReader())
        .decodeMultiple(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
        .map { it.text }
} catch (e: NotFoundException) {
    emptyList()
}

fun readBarcodes(bitmap: Bitmap): List<String> {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return readBarcodes(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
}

/**
 * Reads the barcodes of a picked image: onSuccess gets their values, onFailure runs when the image
 * cannot be read or holds no barcode.
 */
fun scanImageUri(
    scanner: ImageScanner,
    context: Context,
    uri: Uri,
    onSuccess: (List<String>) -> Unit,
    onFailure: () -> Unit,
) {
    val bitmap = runCatching {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
    val values = bitmap?.let { readBarcodes(it) }.orEmpty()
    if (values.isEmpty()) onFailure() else onSuccess(values)
}

/** Camera frames: reads the luminance plane of each frame and hands on the values it finds. */
class BarcodeAnalyzer(
    private val scanner: ImageScanner,
    private val onResult: (List<String>) -> Unit,
) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        image.use {
            val plane = it.planes[0]
            val data = ByteArray(plane.buffer.remaining()).also { bytes -> plane.buffer.get(bytes) }
            onResult(
                readBarcodes(PlanarYUVLuminanceSource(data, plane.rowStride, it.height, 0, 0, it.width, it.height, false))
            )
        }
    }
}
