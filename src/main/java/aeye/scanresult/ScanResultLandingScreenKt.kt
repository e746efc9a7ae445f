/*
 * Shows the scan result landing screen: four tinted circles grow out from the centre around an
 * icon and label for the scanned item, and then a details screen takes over.
 * ScanResultLandingScreen records a page-load event and passes everything on to AnimatedCircles.
 * AnimatedCircles keeps three flags and one measured size in remembered state, and a
 * LaunchedEffect moves through them in order: start the circle animation, mark the reveal when it
 * ends, wait one second, then show the details. When uiState.isSplashShown is already true, the
 * circles are skipped and the details show at once.
 */
package aeye.scanresult

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCreamPrimary
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiPink
import com.solvotia.airindia.ui.ui.theme.aiRed90
import com.solvotia.airindia.ui.ui.theme.aiRed91
import com.solvotia.airindia.ui.ui.theme.aiRed92
import com.solvotia.airindia.ui.ui.theme.aiRed93
import app.syrirex.components.ScannedTypeRow
import app.syrirex.interactor.AEyeExternalRoute
import kotlinx.coroutines.delay

@Composable
fun ScanResultLandingScreen(
    onCloseClicked: () -> Unit,
    onReScanClicked: () -> Unit,
    uiState: AEyeState,
    updateUiState: (AEyeState) -> Unit,
    context: Context,
    onAddTripClicked: () -> Unit,
    onNavigate: ((AEyeExternalRoute, Any?) -> Unit)?
) {
    // Every parameter is passed unchanged to AnimatedCircles; this screen only adds the page-load
    // event.
    OnPageLoadEvent("A-Eye - Scan - Result")
    AnimatedCircles(
        onCloseClicked = onCloseClicked,
        onReScanClicked = onReScanClicked,
        uiState = uiState,
        updateUiState = updateUiState,
        context = context,
        onAddTripClicked = onAddTripClicked,
        onNavigate = onNavigate
    )
}


/**
 * The same modifier is applied to both the outer Box and the gradient Box inside it, so any size
 * or padding passed in takes effect twice.
 */
@Composable
fun AnimatedCircles(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onReScanClicked: () -> Unit,
    uiState: AEyeState,
    updateUiState: (AEyeState) -> Unit,
    context: Context,
    onAddTripClicked: () -> Unit,
    onNavigate: ((AEyeExternalRoute, Any?) -> Unit)?
) {
    // isContentVisible switches every circle animation's target from 0 to its full value;
    // isRevealed turns true only from circleAlpha's finishedListener; showDialog puts the details
    // screen on top.
    var isContentVisible by remember { mutableStateOf(false) }
    var isRevealed by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    // Starts at IntSize.Zero and is written only by onGloballyPositioned on the revealed label
    // column, so the height handed to the details screen is 0 until that column has been laid out.
    val dialogSize = remember { mutableStateOf(IntSize.Zero) }


    // Falls from 1 to 0 once showDialog is true and fades the circle layer out, using the default
    // spring because no animationSpec is given.
    val dialogAlpha by animateFloatAsState(
        targetValue = if (showDialog) 0f else 1f
    )

    // Mirrors dialogAlpha, rising from 0 to 1, and is passed to AEyeScanDetailsScreen so the
    // details can fade in while the circles fade out.
    val dialogAlphaout by animateFloatAsState(
        targetValue = if (showDialog) 1f else 0f
    )

    // Despite its name, this value scales the innermost circle. Its finishedListener is the only
    // thing that sets isRevealed, so the label and the details always wait for this 1500 ms tween
    // to end.
    val circleAlpha by animateFloatAsState(
        targetValue = if (isContentVisible) 1f else 0f,
        animationSpec = tween(1500, easing = FastOutSlowInEasing),
        finishedListener = {
            isRevealed = true
        }
    )

    // The final drawn diameters are the box size times the target scale: 320 dp × 1.5 = 480 dp
    // here, 370 × 1.8 = 666 dp and 410 × 3 = 1230 dp for the next two, and 280 × 1 = 280 dp for
    // the inner circle. All four use the same tween, so they grow together.
    val circle1Scale by animateFloatAsState(
        targetValue = if (isContentVisible) 1.5f else 0f,
        animationSpec = tween(1500, easing = FastOutSlowInEasing)
    )

    val circle2Scale by animateFloatAsState(
        targetValue = if (isContentVisible) 1.8f else 0f,
        animationSpec = tween(1500, easing = FastOutSlowInEasing)
    )

    val circle3Scale by animateFloatAsState(
        targetValue = if (isContentVisible) 3f else 0f,
        animationSpec = tween(1500, easing = FastOutSlowInEasing)
    )

    // Because the effect is keyed on all three flags, it restarts whenever one changes. On first
    // entry it sets isContentVisible, which relaunches it. About 1500 ms later isRevealed becomes
    // true and relaunches it again. It then waits 1000 ms and sets showDialog, so the details
    // appear roughly 2.5 s after entry.
    LaunchedEffect(showDialog, isRevealed, isContentVisible) {
        // On the splash path isContentVisible stays false, so every circle scale stays at 0 and
        // isRevealed never becomes true.
        if (uiState.isSplashShown) {
            showDialog = true
        } else {
            isContentVisible = true
            if (isRevealed) {
                // If any key changes during this wait, the coroutine is cancelled and the
                // one-second count starts again on relaunch.
                delay(1000)
                showDialog = true
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            aiCreamPrimary.copy(alpha = 0.1f),
                            aiCreamPrimary.copy(alpha = 0.3f),
                            aiCreamPrimary.copy(alpha = 0.5f),
                            aiPink
                        ),
                        start = Offset.Zero,
                        end = Offset.Infinite
                    )
                )
        ) {

            // The circle layer is composed only when no splash has been shown, which matches the
            // effect's path that runs the animation.
            if (!uiState.isSplashShown) {
                Box(
                    modifier = Modifier.fillMaxSize().alpha(dialogAlpha),
                    contentAlignment = Alignment.Center
                )
                {
                    // Box draws its children in order, so the largest circle goes first and each
                    // smaller, differently tinted circle is painted over it, giving the ring
                    // effect.
                    Box(
                        modifier = Modifier
                            .size(410.dp)
                            .scale(circle3Scale)

                            .background(aiRed90, CircleShape)
                    )

                    Box(
                        modifier = Modifier
                            .size(370.dp)
                            .scale(circle2Scale)

                            .background(aiRed91, CircleShape)
                    )

                    Box(
                        modifier = Modifier
                            .size(320.dp)
                            .scale(circle1Scale)

                            .background(aiRed92, CircleShape)

                    )

                    Box(
                        modifier = Modifier
                            .size(280.dp)
                            .scale(circleAlpha)

                            .background(aiRed93, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {

                            // Maps the scanType string resource to a drawable. A scanType outside
                            // the three listed gives null, so no image is drawn, but the label
                            // below still shows.
                            uiState.barcodeExtractedDetails?.scanType?.let {
                                val icon = when (it) {
                                    R.string.label_boarding_pass -> R.drawable.ic_boarding_pass_icon
                                    R.string.label_bag_tag -> R.drawable.ic_bag_tag_icon
                                    R.string.label_eip_category -> R.drawable.ic_eip_icon
                                    else -> null
                                }
                                icon?.let { iconResId ->
                                    Image(
                                        painter = painterResource(iconResId),
                                        contentDescription = null,
                                        modifier = Modifier.size(180.dp)
                                    )
                                }
                            }



                            // The label block is present only when scanType is non-null, and it
                            // stays hidden until isRevealed. It then slides up by its own full
                            // height over 500 ms while fading in from 0.3 alpha over 800 ms.
                            uiState.barcodeExtractedDetails?.scanType?.let {
                                AnimatedVisibility(
                                    visible = isRevealed,
                                    enter = slideInVertically(
                                        animationSpec = tween(500),
                                        initialOffsetY = { it }
                                    ) + fadeIn(
                                        initialAlpha = 0.3f,
                                        animationSpec = tween(
                                            800
                                        )
                                    ),
                                    exit = fadeOut(animationSpec = tween(1000, easing = LinearEasing)),
                                ) {
                                    // The size is reported in pixels on every layout pass, so
                                    // dialogSize follows the column's latest measured height.
                                    Column(
                                        modifier = Modifier.onGloballyPositioned { dialogSize.value = it.size },
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {


                                        // Inside this block, it still refers to the scanType
                                        // resource id from the outer let, because the
                                        // AnimatedVisibility content lambda takes no argument. The
                                        // label is that string, uppercased.
                                        Text(
                                            text = stringResource(it).uppercase(),
                                            style = AITypography.current.subTitleO,
                                            modifier = Modifier.padding(top=12.dp),
                                            color = aiGrey49, textAlign = TextAlign.Center
                                        )

                                        // This row names QR code as the source for every scan
                                        // type.
                                        ScannedTypeRow(
                                            iconRes = R.drawable.ic_qr_code, scannedType = stringResource(
                                                R.string.label_qr_code
                                            )
                                        )

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Declared after the gradient Box, so the details screen is drawn above the circles. It
        // receives dialogAlphaout for its fade and the measured label height converted from Int to
        // Long.
        if (showDialog) {
           AEyeScanDetailsScreen(
                onCloseClicked,
                onReScanClicked,
                uiState,
                context,
                dialogAlphaout,
                dialogSize.value.height.toLong(),
                onAddTripClicked,
                onNavigate,
                updateUiState
           )

        }
    }
}
