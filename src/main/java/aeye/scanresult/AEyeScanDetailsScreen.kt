/*
 * Renders the details of a scan result as a sequence of animated sections: a type icon, a header,
 * the result details, the action content, and the close and rescan buttons. Four remembered flags
 * control which AnimatedVisibility blocks are shown, and one LaunchedEffect sets them. On first
 * entry the flags are set in a staggered sequence, and then isSplashShown is written back through
 * updateUiState. Later entries read that flag, set everything at once and use near-zero tween
 * durations, so the screen appears almost immediately.
 */
package aeye.scanresult

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import components.LoadingDialog
import kotlinx.coroutines.delay
import app.syrirex.interactor.AEyeExternalRoute
import app.scanner.model.ScanType
import app.syrirex.components.ActionButtons

/**
 * topPadding is used as a scale factor for the whole content, and 1f leaves it unscaled.
 * animationOffset changes where the header's slide starts. When onNavigate is null, rescan routes
 * from the inner content are dropped.
 */
@Composable
fun AEyeScanDetailsScreen(
    onCloseClicked : ()->Unit,
    onReScanClicked :()->Unit,
    uiState : AEyeState,
    context: Context,
    topPadding: Float,
    animationOffset: Long,
    onAddTripClicked: () -> Unit,
    onNavigate: ((AEyeExternalRoute, Any?) -> Unit)?,
    updateUiState: (AEyeState) -> Unit
) {
    // This flag is shared by the outer container and the header block, so both start entering at
    // the same moment.
    val barcodeBackgroundContentShow = remember { mutableStateOf(false) }


    val barCodeWaveContentShow = remember { mutableStateOf(false) }
    // This flag controls only the AEyeScreenContent block, and it becomes true in the same step as
    // boardingPassDetailsShow.
    val topPaddingRerScan = remember { mutableStateOf(false) }
    val boardingPassDetailsShow = remember { mutableStateOf(false) }
    // The effect below runs only once, so without this wrapper it would copy the uiState captured
    // at first composition. That would overwrite any change made during the 2.8 s wait, such as
    // isLoading.
    val latestUiState = rememberUpdatedState(uiState)

    // System back goes to the same callback as the secondary action button.
    BackHandler {
        onCloseClicked()
    }


    // The key never changes, so the effect runs once each time the screen enters composition, not
    // on each uiState update. isSplashShown is read only at that start.
    LaunchedEffect(true) {
        if (uiState.isSplashShown) {

            // All flags are set in the same frame. Together with the shortened tweens below (0,
            // 200 or 600 ms), this makes repeat visits show everything together.
            barcodeBackgroundContentShow.value = true
            barCodeWaveContentShow.value = true
            boardingPassDetailsShow.value = true
            topPaddingRerScan.value = true

        } else {
            // Delay before showing the background content
            delay(100)
            // The resulting timeline from effect start is: background and header at 100 ms, icon
            // and details at 600 ms, and buttons and action content at 800 ms.
            barcodeBackgroundContentShow.value = true

            // Delay before showing the wave content
            delay(500)
            barCodeWaveContentShow.value = true

            // Delay before showing the boarding pass details
            delay(200)
            boardingPassDetailsShow.value = true

            // Show the top padding design content
            topPaddingRerScan.value = true


            // The splash flag is written at 2800 ms. If the screen leaves composition before then,
            // the coroutine is cancelled and the full sequence plays again next time.
            delay(2000)
            // Only isSplashShown changes here, and every other field comes from the most recent
            // state.
            updateUiState.invoke(latestUiState.value.copy(isSplashShown = true))
        }
    }

    // slideInVertically passes the content's full height to the offset lambda. So /4 makes a 400
    // px tall block start 100 px below its place, then slide up over 1000 ms while fading in over
    // 3000 ms on first entry.
    AnimatedVisibility(
        visible = barcodeBackgroundContentShow.value,
        modifier = Modifier.fillMaxSize(),
        enter = slideInVertically(
            animationSpec = tween(if (!uiState.isSplashShown) 1000 else 200),
            initialOffsetY = { fullWidth -> fullWidth / 4 }
        ) + fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(if (!uiState.isSplashShown) 3000 else 600)
        )
    ) {
        // The children are not given alignment of their own. The scrolling Column and the buttons
        // are both drawn from the top-start corner, with the buttons layered over the Column.
        Box(
            modifier = Modifier
                .scale(topPadding)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Scrolls, so the sections below the icon (the actions too) are measured at their own
            // height instead of the first one filling the screen, and stay in reach on a short one.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 190 dp minimum keeps room for the icon, which appears 500 ms after the
                // header. Without it, the sections below would shift down when the icon appears.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 52.dp)
                        .heightIn(min = 190.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With a 0 ms tween on repeat visits, the icon appears at once.
                    AnimatedVisibility(
                        visible = barCodeWaveContentShow.value,
                        modifier = Modifier.fillMaxSize(),
                        enter = slideInVertically(animationSpec = tween(if (!uiState.isSplashShown) 2800 else 0), initialOffsetY = { fullWidth -> fullWidth / 7 }) +
                                fadeIn(initialAlpha = 0f, animationSpec = tween(if (!uiState.isSplashShown) 2000 else 0))
                    )
                    {
                        // The icon is chosen by comparing scanType with each ScanType entry's
                        // resId. If scanType is null or matches none of the entries, no image is
                        // drawn, but the 190 dp space remains.
                        when (uiState.barcodeExtractedDetails?.scanType){
                            ScanType.SCANNED_TRIP.resId -> { Image(painter = painterResource(id = R.drawable.ic_icon_filled_white_24dp), contentDescription = null, contentScale = ContentScale.None) }
                            ScanType.SCANNED_BOOKING.resId ->{ Image(painter = painterResource(id = R.drawable.ic_baseline_file_copy_24), contentDescription = null, contentScale = ContentScale.None) }
                            ScanType.SCANNED_BOARDING_PASS.resId -> {Image(painter = painterResource(id = R.drawable.ic_location_scan_color_24dp), contentDescription = null, contentScale = ContentScale.None) }
                        }

                    }
                }

                // The header starts fullHeight minus animationOffset pixels below its place. For
                // example, a 120 px header with an offset of 40 starts 80 px down, and it fades
                // from 0.9 alpha rather than from transparent.
                AnimatedVisibility(
                    visible = barcodeBackgroundContentShow.value,
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentHeight()
                        .padding(top = 23.dp),
                    enter = slideInVertically(
                        animationSpec = tween(if (!uiState.isSplashShown) 1000 else 0),
                        initialOffsetY = { fullWidth -> fullWidth - animationOffset.toInt() }
                    ) + fadeIn(
                        initialAlpha = 0.9f,
                        animationSpec = tween(if (!uiState.isSplashShown) 700 else 0)
                    )
                ) {
                    // ScanTypeHeader returns content that is invoked here with this block's
                    // AnimatedVisibilityScope as its receiver.
                    ScanTypeHeader(uiState)(this)
                }

                AnimatedVisibility(
                    visible = barCodeWaveContentShow.value,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 24.dp),
                    enter = slideInVertically(
                        animationSpec = tween(if (!uiState.isSplashShown) 1500 else 0),
                        initialOffsetY = { fullWidth -> fullWidth / 6 }
                    ) + fadeIn(
                        initialAlpha = 0.3f,
                        animationSpec = tween(if (!uiState.isSplashShown) 1500 else 0)
                    )
                ) {
                    // This follows the same pattern as the header: the returned content is invoked
                    // inside this visibility scope.
                    ResultDetailsContent(
                        state = uiState
                    )(this)
                }

                // The block starts half its height below its place and fades in from 0.4 alpha.
                AnimatedVisibility(
                    visible = topPaddingRerScan.value,
                    modifier = Modifier
                        .padding(top =25.dp)
                        .fillMaxSize()
                        .fillMaxHeight(),
                    enter = slideInVertically(
                        animationSpec = tween(if (!uiState.isSplashShown) 1700 else 0),
                        initialOffsetY = { fullWidth -> fullWidth / 2 }
                    ) + fadeIn(
                        initialAlpha = 0.4f,
                        animationSpec = tween(if (!uiState.isSplashShown) 1000 else 0)
                    )
                ) {


                    // The check-in callback is forwarded directly. Rescan passes the route and
                    // bundle on unchanged, and does nothing when onNavigate is null.
                    AEyeScreenContent(aeyeState = uiState, context = context,
                        onCheckIn = { onAddTripClicked() },
                        onRescan = { aEyeExternalRoute, bundle -> onNavigate?.invoke(aEyeExternalRoute,bundle)})


                }
            }

            // The buttons sit outside the scrolling Column, so scrolling the details does not move
            // them.
            AnimatedVisibility(
                visible = boardingPassDetailsShow.value,
                modifier = Modifier.fillMaxSize(),
                enter = slideInVertically(
                    animationSpec = tween(if (!uiState.isSplashShown) 2800 else 0),
                    initialOffsetY = { fullWidth -> fullWidth / 3 }
                ) + fadeIn(
                    initialAlpha = 0f,
                    animationSpec = tween(if (!uiState.isSplashShown) 3000 else 0)
                )
            ) {
                // Secondary closes the screen, which is the same path as system back, and primary
                // triggers a rescan.
                ActionButtons(onSecondaryClick = onCloseClicked, onPrimaryClick = onReScanClicked)
            }

            // The dialog is declared last so it draws above the content. Its dismiss callback does
            // nothing, so it remains until uiState.isLoading becomes false.
            if (uiState.isLoading) {
                LoadingDialog(isLoading = true, onDismiss = {})
            }
        }
    }



}
