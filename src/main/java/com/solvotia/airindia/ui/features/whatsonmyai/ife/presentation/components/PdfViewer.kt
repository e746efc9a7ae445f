/*
 * Renders every page of a PDF file to bitmaps and shows them in a swipeable, zoomable pager with a
 * close button and a page counter. When the composable first appears, or the file changes, it
 * opens the file and renders one page at a time under a mutex. After each page it publishes a
 * fresh snapshot list, so the pager fills in while rendering continues. A loading animation shows
 * until the first snapshot exists; if opening fails, the failure callback runs and the loader
 * stays.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.LabeledButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import com.solvotia.airindia.ui.ui.theme.AiWhite
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.ui.lottie.LottieMessage
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable
import androidx.compose.material3.Text

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PdfViewer(
    pdfSource: File,
    onCloseButtonClick: () -> Unit,
    onPageLoaded: suspend CoroutineScope.() -> Unit,
    onPdfLoadingFailed: suspend CoroutineScope.() -> Unit
) {
    // The rendering job is launched in this scope rather than the effect's own, so it lives until
    // PdfViewer leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Serializes page rendering, since a PdfRenderer allows only one open page at a time.
    val mutex = remember { Mutex() }
    // Starts at 0, then becomes the document's page count, or null when opening failed.
    var pageCount by remember { mutableStateOf<Int?>(0) }
    // Null means no page has been rendered yet; this choice drives the loader versus the pager
    // below.
    var bitmaps by remember { mutableStateOf<List<Bitmap>?>(null) }
    val context = LocalContext.current

    // The system back press goes through the same close callback as the button.
    BackHandler { onCloseButtonClick() }

    // Passes onPageLoaded as the effect block under a constant key, so it runs once on entry
    // whether or not rendering succeeds.
    LaunchedEffect("PdfViewer", onPageLoaded)

    LaunchedEffect(pdfSource) {
        coroutineScope.launch {
            var fileDescriptor: ParcelFileDescriptor? = null
            val renderer = try {
                // Any exception from opening the file or building the renderer, such as a missing
                // file or invalid PDF, calls onPdfLoadingFailed and yields a null renderer.
                fileDescriptor = ParcelFileDescriptor.open(pdfSource, ParcelFileDescriptor.MODE_READ_ONLY)
                fileDescriptor?.let { PdfRenderer(it) }
            } catch (exception: Exception) {
                onPdfLoadingFailed()
                null
            }
            // A null renderer leaves pageCount null, so the loop below runs zero times.
            pageCount = renderer?.pageCount
            val renderedBitmaps = mutableListOf<Bitmap>()
            try {
            // For a 3-page file, i runs 0, 1, 2, and after each page bitmaps holds 1, 2, then 3
            // entries.
            for (i in 0 until (pageCount ?: 0)) {
                mutex.withLock {
                    if (renderer != null) {
                        val currentPage = renderer.openPage(i)
                        try {
                        val bitmap = withContext(Dispatchers.IO) {
                            // Page width and height are in points and are used directly as pixels;
                            // a 612×792 page at 4 bytes per pixel takes 1,938,816 bytes.
                            val pageBitmap = Bitmap.createBitmap(currentPage.width, currentPage.height, Bitmap.Config.ARGB_8888)
                            // Null clip and transform draw the whole page scaled to fill the
                            // bitmap.
                            currentPage.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pageBitmap
                        }
                        renderedBitmaps.add(bitmap)
                        } finally {
                        // Closing the page even when rendering throws lets the next openPage
                        // proceed.
                        currentPage.close()
                        }
                    }
                }
                // A new list copy is assigned so Compose sees a changed state value and
                // recomposes.
                bitmaps = renderedBitmaps.toList()
            }
            } finally {
            // Runs on cancellation too; the renderer is closed before its descriptor.
            renderer?.close()
            fileDescriptor?.close()
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(color = Color.White, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabeledButton(
            icon = R.drawable.ic_ai_remove,
            onClick = { onCloseButtonClick() },
            text = stringResource(id = R.string.text_close)
        )
        bitmaps?.let { bitmapsNonNull ->
            val pagerState = rememberPagerState(pageCount = { bitmapsNonNull.size })
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                HorizontalPager(
                    modifier = Modifier
                        .wrapContentHeight(),
                    state = pagerState
                ) { page ->
                    val bitmap = bitmapsNonNull.getOrNull(page)
                    if (bitmap != null) {
                        val imageBitmap = bitmap.asImageBitmap()
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Maximum zoom is 5×. Each composed page, including neighbours kept
                            // beside the visible one, observes currentPage, so all of them reset.
                            val zoomState = remember { ZoomState(5F) }
                            // Reset the zoom whenever the visible page changes
                            LaunchedEffect(key1 = pagerState.currentPage) {
                                zoomState.reset()
                            }
                            Image(
                                bitmap = imageBitmap,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .zoomable(zoomState = zoomState),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = 32.dp)
                        .align(Alignment.BottomCenter)
                        .background(color = AiDarkBlack, shape = RoundedCornerShape(32.dp)),
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                        text = "${pagerState.currentPage + 1} / $pageCount",
                        color = AiWhite,
                        style = AITypography.current.subTitleSN
                    )
                }
            }
        } ?: Column {
            // Also stays on screen after a load failure, because bitmaps never leaves null.
            LottieMessage(
                contentDescription = stringResource(id = R.string.loading_content_description)
            )
        }
    }
}
