// Stand-in for the live camera preview of the bag-tag scanner: reads the barcodes of the stand-in camera's image file.
package preview

import androidx.camera.core.Camera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.scanner.readBarcodes
import camera.ImageFileCamera

@Composable
fun BarcodeCameraPreview(
    onBarcodeValueScanned: (List<String>) -> Unit,
    onCameraProviderAvailable: (Camera, Boolean) -> Unit,
    onInitializationFailed: () -> Unit,
    formats: Int = 0,
) {
    LaunchedEffect(Unit) {
        val frame = ImageFileCamera.frame()
        if (frame == null) onInitializationFailed() else onBarcodeValueScanned(readBarcodes(frame))
    }
}
