package barcode

import android.content.Context
import android.net.Uri
import app.scanner.client.ImageScannerOptions
import app.scanner.client.ImageScanners
import app.scanner.scanImageUri
import com.google.mlkit.vision.barcode.BarcodeScanner

/** Reads the barcode values of a picked image and hands them to onSuccess, or runs onFailure. */
fun BarcodeScanner.scan(
    context: Context,
    imageUri: Uri,
    onSuccess: (List<String>) -> Unit,
    onFailure: () -> Unit,
) = scanImageUri(ImageScanners.getClient(ImageScannerOptions(0)), context, imageUri, onSuccess, onFailure)
