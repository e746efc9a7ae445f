/*
 * Hosts a classic Android boarding-pass view inside Compose and wires its callbacks to navigation,
 * Google Wallet and PDF export. The view is built once by the AndroidView factory and then stored
 * in remembered state. Its download callback reads that state back to draw the view into a bitmap,
 * wrap it as a one-page PDF in the app's files directory and share it through FileProvider. Page
 * changes from the view update currentPage, which the wallet callback passes to
 * fetchGoogleWalletUrl.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassEntity
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import java.io.File
import java.io.FileOutputStream

/**
 * Screen that hosts a [BoardingPassNativeView] for the given boarding passes.
 * */
@Composable
fun BoardingPassDetailScreen(
    modifier: Modifier = Modifier,
    boardingPasses: List<BoardingPassEntity> = emptyList(),
    viewType: BoardingPassViewType,
    isLoungeCardVisible: Boolean = false,
    destinationAirportImageURL: String? = null,
    boardingPassExternalNavigation: ((ExternalBoardingPassRoute, BoardingPassNavData) -> Unit)? = null,
    backNavigation: () -> Unit,
    fetchGoogleWalletUrl: (Int) -> Unit
) {
    OnPageLoadEvent("Boarding Pass Detail")

    val context = LocalContext.current

    // While this screen is composed, system back is routed to backNavigation, the same callback
    // the native view receives.
    BackHandler {
        backNavigation()
    }

    // The download lambda is created inside the factory before the view exists, so it reaches the
    // view through this remembered holder; the holder stays null until the factory's also block
    // fills it.
    val boardingPassNativeView: MutableState<BoardingPassNativeView?> =
        remember { mutableStateOf(null) }

    // File storage, FileProvider lookup, starting the chooser and the error toast all use this
    // composition context, not the factory's own context parameter.
    val localContext: Context = LocalContext.current


    // Only the first pass is used; with an empty list this is null and lounge navigation passes a
    // null code.
    val departureAirportCode: String? = boardingPasses.firstOrNull()?.departureAirportCode

    // Zero-based index of the visible pass. Because the wallet lambda reads this state when
    // clicked, it gets the latest page, or 0 if the user never swiped.
    var currentPage by remember {
        mutableIntStateOf(0)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(aiBackgroundDefault)
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Without an update block the factory runs once, so later changes to boardingPasses or the
        // other parameters do not reach the existing view.
        AndroidView(
            modifier = Modifier.weight(1f), factory = {
                BoardingPassNativeView(
                    modifier = Modifier.navigationBarsPadding(),
                    boardingPasses = boardingPasses,
                    isLoungeCardVisible = isLoungeCardVisible,
                    destinationAirportImageURL = destinationAirportImageURL,
                    loungeCardNavigation = {
                        boardingPassExternalNavigation?.invoke(
                            ExternalBoardingPassRoute.LOUNGE_DETAIL,
                            BoardingPassNavData(departureAirportCode = departureAirportCode)
                        )
                    },
                    backNavigation = { backNavigation() },
                    context = it,
                    onBoardingPassPageChanged = { index ->
                        currentPage = index
                    },
                    viewType = viewType,
                    boardingPassExternalNavigation = boardingPassExternalNavigation,
                    downloadBoardingPassClick = {
                        boardingPassNativeView.value?.let { view ->
                            val bitmap: Bitmap = Bitmap.createBitmap(
                                view.width,
                                view.height,
                                Bitmap.Config.ARGB_8888
                            )
                            // The bitmap matches the view's current size, so a 1080 by 2000 pixel
                            // view gives a 1080 by 2000 bitmap, and later a page of the same size.
                            val canvas = Canvas(bitmap)
                            // The view is laid out at its existing bounds before drawing, so it
                            // paints with its current geometry onto the canvas.
                            view.layout(
                                view.left,
                                view.top,
                                view.right,
                                view.bottom
                            )
                            view.draw(canvas)

                            // The page is filled with the app background first, so transparent
                            // parts of the bitmap show that colour instead of blank.
                            val color = aiBackgroundDefault.toArgb()

                            val pdfDocument =
                                PdfDocument()
                            val paint = Paint()
                            // A single page, number 1, whose size in PDF units equals the bitmap's
                            // pixel width and height.
                            val pageInfo =
                                PdfDocument.PageInfo.Builder(
                                    bitmap.width,
                                    bitmap.height,
                                    1
                                ).create()
                            val page = pdfDocument.startPage(pageInfo)
                            page.canvas.drawColor(color)
                            page.canvas.drawBitmap(bitmap, 0f, 0f, paint)
                            pdfDocument.finishPage(page)
                            // The fixed name means each export overwrites the previous file.
                            val file =
                                File(localContext.filesDir, "SAMPLE_CARRIER_BOARDING_PASS.pdf")
                            try {
                                // use closes the stream even if writeTo throws, before the catch
                                // below runs.
                                FileOutputStream(file).use { out ->
                                    pdfDocument.writeTo(out)
                                }
                                val shareIntent =
                                    Intent(Intent.ACTION_SEND)
                                // The authority must match a provider declared in the manifest,
                                // and the file must lie in its configured paths; otherwise
                                // getUriForFile throws, which the catch turns into a toast.
                                val uri: Uri =
                                    FileProvider.getUriForFile(
                                        localContext,
                                        "com.solvotia.airindia.ui.provider",
                                        file
                                    )
                                // The PDF MIME type and the content URI in EXTRA_STREAM let
                                // receiving apps read the file; the chooser title shown is the
                                // file path.
                                shareIntent.type = "application/pdf"
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                localContext.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        file.path
                                    )
                                )
                            } catch (e: Exception) {
                                // Failures in writing, building the URI or starting the chooser
                                // all end here.
                                e.printStackTrace()
                                Toast.makeText(
                                    localContext,
                                    localContext.getString(R.string.file_format_not_supported_normal_string),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // This sits outside the try, so the document is closed on both the
                            // success and the failure path.
                            pdfDocument.close()
                        }
                    }, onAddToWalletClicked = {
                        fetchGoogleWalletUrl(currentPage)
                    }
                ).also {
                    // Publishes the new view to the holder so the download callback can find it on
                    // later clicks.
                    boardingPassNativeView.value = it

                }
            })

    }
}
