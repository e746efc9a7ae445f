/*
 * Shows a full-size camera preview that scans barcodes and reports a result once. The view factory
 * builds an image-analysis use case aimed at the width by height resolution, ties the controller
 * to the lifecycle owner, and waits on the camera provider future. Its listener binds preview and
 * analysis to that owner, then attaches a BarcodeAnalyzer. The first non-empty result detaches the
 * analyzer before onScanSuccess runs, so later frames are not reported. A binding failure calls
 * onCameraInitializationFailed instead.
 */
package app.camera

import android.util.Size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.scanner.BarcodeAnalyzer
import I.E_2
import androidx.camera.core.ImageAnalysis as F_2
import androidx.camera.core.Preview as d0_2
import I.k_2
import androidx.camera.core.CameraSelector as r_2
import androidx.camera.core.UseCase as v0_2
import java.util.Collections
import L.e0_2
import L.i0_2
import androidx.camera.core.impl.ImageOutputConfig as j0_2
import androidx.camera.core.impl.OptionsBundle as w0_2
import androidx.camera.core.impl.PreviewConfig as y0_2
import O.n_2
import androidx.camera.lifecycle.ProcessCameraProvider as h_2

@Composable
fun CameraPreview(
    cameraSelector: r_2 = r_2.c,
    width: Int = 1920,
    height: Int = 1080,
    onScanSuccess: (rawValue: List<String>) -> Unit,
    onShowFlashIcon: (k_2, Boolean) -> Unit,
    onCameraInitializationFailed: () -> Unit,
    scanFormats: Int = 0
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // remember keeps one controller across recompositions, so the factory and onRelease act on the
    // same instance.
    val cameraController = remember {
        j0.e_2(context)
    }

    // The factory builds and returns previewView, and onRelease clears the controller fields that
    // the factory set.
    V1.b(
        modifier = Modifier.fillMaxSize(),
        factory = { ctx ->
            val previewView = j0.q_2(ctx)
            val resolutionSelector = W.b_2(
                W.a_2.a,
                W.c_2(
                    3,
                    Size(width, height)
                ),
                null,
                0
            )
            val analysisBuilder = F_2.c_2()
            analysisBuilder.a.P(j0_2.n, resolutionSelector)
            analysisBuilder.a.P(e0_2.F, 0)
            val analysisConfig = e0_2(w0_2.L(analysisBuilder.a))
            i0_2.f(analysisConfig)
            val analysisUseCase = F_2(analysisConfig)

            val cameraProviderFuture = h_2.b(ctx)
            previewView.setController(cameraController)
            n_2.a()
            cameraController.v = lifecycleOwner
            cameraController.f()

            cameraProviderFuture.addListener({
            // Binds preview and analysis to the lifecycle; concurrent camera mode is rejected
            val useCaseAttached = runCatching {
                // The preview use case is only built once the provider is ready, and its surface
                // provider comes from previewView.
                val previewBuilder = d0_2.a_2()
                val previewConfig = y0_2(w0_2.L(previewBuilder.a))
                i0_2.f(previewConfig)
                val previewUseCase = d0_2(previewConfig).apply {
                    val surfaceExecutor = d0_2.u
                    o = surfaceExecutor
                    F(surfaceExecutor, previewView.surfaceProvider)
                }
                // The listener runs after the future completes, so get() does not wait here; a
                // failed future throws and is handled by onFailure.
                val cameraProvider = cameraProviderFuture.get() as h_2
                val useCases = arrayOf<v0_2>(previewUseCase, analysisUseCase)
                val cameraX = cameraProvider.e
                // When cameraX is null the concurrent-mode check is skipped; either exception
                // thrown here is caught by runCatching and reported as a failure.
                if (cameraX != null) {
                    val cameraFactory = cameraX.f
                        ?: throw IllegalStateException("CameraX not initialized yet.")
                    if (cameraFactory.d().e == 2) {
                        throw UnsupportedOperationException(
                            "bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first"
                        )
                    }
                }
                cameraProvider.c(1)
                // Binds both use cases in one call; the returned camera goes to the flash check
                // and becomes useCaseAttached.
                cameraProvider.a(
                    lifecycleOwner,
                    cameraSelector,
                    null,
                    Collections.emptyList(),
                    *useCases
                ).also { camera ->
                    if (camera.z.N.l()) {
                        onShowFlashIcon(camera, true)
                    }
                }
            }.onFailure {
                // getOrNull then yields null, so no analyzer is attached and scanning never
                // starts.
                onCameraInitializationFailed()
            }.getOrNull()
            useCaseAttached?.let { camera ->
                val barcodeScanner = Me.c_2.a(Me.b_2(scanFormats))
                val executor = m2.a_2.c(ctx)
                // Clears the analyzer so that only the first non-empty result is delivered
                val resultCallback: (List<String>) -> Unit = fun(result: List<String>) {
                    // Empty results return early, leaving the analyzer attached so later frames
                    // are still scanned.
                    if (result.isNotEmpty()) {
                        // Shares its lock with the attach block below, so a detach cannot
                        // interleave with an attach.
                        synchronized(analysisUseCase.o) {
                            analysisUseCase.n.i(null, null)
                            if (analysisUseCase.p != null) {
                                analysisUseCase.c = v0_2.b_2.INACTIVE
                                analysisUseCase.p()
                            }
                            analysisUseCase.p = null
                        }
                        // Runs after the lock is released; duplicates are dropped and first order
                        // is kept, so [A, B, A] becomes [A, B].
                        onScanSuccess(result.toSet().toList())
                    }
                }
                val imageAnalysisAnalyzer = BarcodeAnalyzer(barcodeScanner) { result ->
                    resultCallback(result)
                }
                // n() runs only when p was null, the reverse of the detach block, which calls p()
                // only when p is set.
                synchronized(analysisUseCase.o) {
                    analysisUseCase.n.i(executor, E_2(imageAnalysisAnalyzer))
                    if (analysisUseCase.p == null) {
                        analysisUseCase.n()
                    }
                    analysisUseCase.p = imageAnalysisAnalyzer
                }
            }
            }, m2.a_2.c(ctx))
            previewView
        },
        onRelease = {
            n_2.a()
            cameraController.v = null
            cameraController.g = null
            cameraController.h?.a()
        }
    )
}
