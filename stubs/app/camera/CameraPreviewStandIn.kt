// Stand-in for the A-Eye scanner's live camera preview: reads the barcodes of the stand-in camera's image file.
package app.camera

import androidx.camera.core.Camera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.scanner.readBarcodes
import camera.ImageFileCamera

@Composable
fun CameraPreview(
    onScanSuccess: (List<String>) -> Unit,
    cameraReady: (Camera?, Boolean) -> Unit,
    onRiviewPermission: () -> Unit,
) {
    LaunchedEffect(Unit) {
        val frame = ImageFileCamera.frame()
        cameraReady(null, frame != null)
        val values = frame?.let { readBarcodes(it) }.orEmpty()
        if (values.isNotEmpty()) onScanSuccess(values)
    }
}
