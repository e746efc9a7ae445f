/*
 * Builds a boarding-pass screen in Compose with three stacked sections. The top section shows the
 * destination airport photo under a gradient, a back button and the current pass's QR code. Below
 * it is a pager of passes, then a button bar for saving the pass, flight status and an optional
 * wallet button. The pager's current page decides which QR bitmap and error state the top section
 * shows, and horizontal drags on the top section are fed into the same pager state. Tapping the QR
 * toggles an enlarged mode that animates its size and offset, locks paging and hides the bar;
 * saving sets a screenshot flag that hides the chrome before the caller's callback runs.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassEntity
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkGray
import com.solvotia.airindia.ui.ui.theme.AiGrey70
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import components.AIIconButton
import kotlinx.coroutines.launch

/**
 * Keeps only UI state of its own (expansion, the screenshot flag and measured heights) and reports
 * every action through the callbacks. Flight-status navigation does nothing when
 * boardingPassExternalNavigation is null.
 */
@Composable
fun BoardingPass(
    modifier: Modifier = Modifier,
    boardingPasses: List<BoardingPassEntity>,
    isLoungeCardVisible: Boolean = false,
    destinationAirportImageURL: String? = null,
    fallbackImage: Painter = painterResource(id = R.drawable.ic_placeholder_boarding_pass),
    qrFallBackImage: ImageBitmap = ImageBitmap.imageResource(id = R.drawable.qr_code_placeholder),
    onLoungeCardClick: () -> Unit,
    backNavigation: () -> Unit,
    onBoardingPassPageChanged: (Int) -> Unit,
    viewType: BoardingPassViewType,
    boardingPassExternalNavigation: ((ExternalBoardingPassRoute, BoardingPassNavData) -> Unit)? = null,
    downloadBoardingPassClick: () -> Unit,
    onAddToWalletClicked: () -> Unit,
    shouldShowAddToWalletOption: Boolean
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The page count is read through a lambda, so the pager follows the list size when the list
    // changes; an empty list gives zero pages.
    val pagerState = rememberPagerState {
        boardingPasses.size
    }
    // Although saveable, it is overwritten from the current page on every composition below, so
    // the shown page's flag always decides it.
    val isBoardingPassError = rememberSaveable {
        mutableStateOf(false)
    }

    // getOrNull gives null for an empty list or an index past the end; the error flag then falls
    // back to false and the QR falls back to qrFallBackImage.
    val currentPage = boardingPasses.getOrNull(pagerState.currentPage)
    val localContext = LocalContext.current
    isBoardingPassError.value = currentPage?.isBoardingPassError ?: false
    val qrCodeImage = currentPage?.qrCodeBitmap ?: qrFallBackImage

    // With an error the overlay is a flat 80% black. Otherwise it fades from fully transparent
    // dark gray to 80% black, running along the brush's default direction from the top-left to the
    // bottom-right corner.
    val gradient = if (isBoardingPassError.value) {
        listOf(
            AiBlack.copy(0.8f),
            AiBlack.copy(0.8f),
        )
    } else {
        listOf(
            AiDarkGray.copy(0.0f),
            AiBlack.copy(0.8f),
        )
    }
    val destinationImageGradient = Brush.linearGradient(gradient)

    // The top Column's measured height in dp, which the photo and gradient box use as their
    // height. It starts at 0dp, so nothing of the photo shows until the first layout pass reports
    // a size.
    val columnHeight = remember {
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current

    // True means the QR is enlarged. It survives recreation and is toggled only by tapping the QR
    // section on a page without an error.
    var isNeedExpansion by rememberSaveable {
        mutableStateOf(false)
    }

    // Grows from 120dp to 327dp, or shrinks back, over 400ms whenever expansion flips.
    val qrSectionSize by animateDpAsState(
        targetValue = if (isNeedExpansion) 327.dp else 120.dp,
        animationSpec = tween(400),
        label = "QR Section Size"
    )

    // Moves the QR section 100dp down when enlarged. Offset does not change measured size, which
    // is why columnHeight adds this value separately.
    val qrSectionOffSet by animateDpAsState(
        targetValue = if (isNeedExpansion) 100.dp else 0.dp,
        animationSpec = tween(400),
        label = "QR Section OffSet"
    )

    // Chosen in two steps: error or normal padding first, then the expanded value overrides both.
    // A normal page that is enlarged gets 24/0/24/24 instead of 55/0/55/66.
    var qrSectionPaddingValues = if (isBoardingPassError.value)
        PaddingValues(start = 30.dp, top = 74.dp, end = 30.dp, bottom = 90.dp)
    else
        PaddingValues(start = 55.dp, top = 0.dp, end = 55.dp, bottom = 66.dp)
    // Initialized once but reassigned on every composition, so it always holds the padding
    // computed in the current pass.
    val qrSectionPadding = remember {
        mutableStateOf(qrSectionPaddingValues)
    }
    if (isNeedExpansion) {
        qrSectionPaddingValues = PaddingValues(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp)
    }
    qrSectionPadding.value = qrSectionPaddingValues

    val textColor = remember {
        mutableStateOf(AiWhite)
    }
    // Black while enlarged, white otherwise.
    textColor.value = if (isNeedExpansion) AiBlack else AiWhite

    // Flight-status data is taken from the first pass in the list, not the page being shown. Every
    // field is null when the list is empty.
    val eTicketNumberModel = boardingPasses.firstOrNull()

    // Removes every "AI" substring and then trims, so "AI 131" and "AI131" both become "131". It
    // is null when there is no first pass or no flight number.
    val flightNumber: String? = eTicketNumberModel?.flightNumber?.replace("AI", "")?.trim()
    val departureDate = boardingPasses.firstOrNull()?.departureDateTime
    val destinationAirportCode = boardingPasses.firstOrNull()?.destinationAirportCode
    val departureAirportCode = boardingPasses.firstOrNull()?.departureAirportCode
    val headerFirstTextBoardingPassCard = if (isNeedExpansion)
        stringResource(R.string.show_at_gate)
    else
        stringResource(R.string.scan_to_get_info)

    // True only during the save flow. It hides the back button (keeping its space), the lounge
    // card and the button bar, and it is not saved across recreation.
    val isScreenshotInProgress = remember { mutableStateOf(false) }

    // The whole screen scrolls vertically, and the save flow resets scrollState to 0 before
    // capture.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // The three refs are chained top to bottom: qrSection at the parent's top, the pager below
        // it, and the navigation bar below the pager.
        val (qrSection, pagerSection, navigationSection) = createRefs()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(qrSection) {
                    top.linkTo(parent.top)
                }
                .pointerInput(Unit) {
                    // Each drag step is consumed and passed to the pager with its sign flipped, so
                    // a leftward drag (negative dragAmount) scrolls toward the next page. Each
                    // step launches its own coroutine on the composition scope.
                    detectHorizontalDragGestures { change, dragAmount ->
                        change.consume()
                        // Paging stays locked while the QR is enlarged, as in the pager itself.
                        if (!isNeedExpansion) coroutineScope.launch {
                            pagerState.scrollBy(-dragAmount)
                        }
                    }
                }
        ) {
            // Coil loads the photo, and a null URL, the loading state and any failure all show
            // fallbackImage. Hardware bitmaps are turned off for this request, which keeps the
            // decoded pixels drawable by software rendering.
            AsyncImage(
                model = ImageRequest
                    .Builder(localContext)
                    .data(destinationAirportImageURL)
                    .allowHardware(false)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(columnHeight.value),
                placeholder = fallbackImage,
                error = fallbackImage,
                fallback = fallbackImage,
                contentScale = ContentScale.Crop
            )

            // Drawn over the photo at the same measured height, so the gradient covers exactly the
            // photo.
            Box(
                modifier = Modifier
                    .background(destinationImageGradient)
                    .fillMaxWidth()
                    .height(columnHeight.value)
            )

            // Every layout pass recomputes columnHeight from this Column's pixel height plus the
            // current animated offset when enlarged. For example, a measured 400dp plus a 100dp
            // offset gives a 500dp photo, and the photo grows frame by frame while the offset
            // animates.
            Column(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    columnHeight.value = with(density) { coordinates.size.height.toDp() } +
                        if (isNeedExpansion) qrSectionOffSet else 0.dp
                }
            ) {
                // The back button's last measured height in pixels, remembered so the placeholder
                // can reuse it; it stays 0 until the first measurement.
                var backButtonHeight by remember { mutableIntStateOf(0) }

                if (isScreenshotInProgress.value) {
                    // Keeps the back button's space while it is hidden for the screenshot
                    Box(
                        modifier = Modifier
                            .height(with(ExtensionFunctions) { backButtonHeight.pxToDp() })
                            .background(AiTransparent)
                    )
                } else {
                    Box(
                        modifier = Modifier.onGloballyPositioned {
                            // Records the height on each layout so the screenshot placeholder
                            // matches the button exactly.
                            backButtonHeight = it.size.height
                        }
                    ) {
                        // A 30dp transparent icon button whose only action is backNavigation.
                        AIIconButton(
                            size = 30.dp,
                            backgroundColor = AiTransparent,
                            icon = R.drawable.ic_arrow_back_24,
                            iconTint = AiWhite,
                            onClick = {
                                backNavigation()
                            }
                        )
                    }
                }

                // The offset comes before the padding, so the padded area and its tap target move
                // down together with the QR.
                Column(
                    modifier = Modifier
                        .offset(y = qrSectionOffSet)
                        .padding(qrSectionPadding.value)
                        .composed {
                            // Using composed lets remember create the interaction source inside
                            // the modifier chain. A null indication means taps show no ripple.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // On an error page, taps are ignored, so that page can never be
                                // enlarged.
                                if (!isBoardingPassError.value) {
                                    isNeedExpansion = !isNeedExpansion
                                }
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // On an error page, the failure message replaces both the QR image and its
                    // caption texts.
                    if (isBoardingPassError.value) {
                        Text(
                            text = stringResource(id = R.string.qr_code_failed_load_message),
                            color = AiWhite,
                            style = AITypography.current.bodyLarge,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // The bitmap is fitted inside the animated square without cropping.
                        Image(
                            bitmap = qrCodeImage,
                            contentDescription = null,
                            modifier = Modifier.size(qrSectionSize),
                            contentScale = ContentScale.Fit
                        )

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The header changes between two string resources as expansion flips,
                            // and it is shown in upper case.
                            Text(
                                text = headerFirstTextBoardingPassCard.uppercase(),
                                color = textColor.value,
                                style = AITypography.current.overLineN,
                                textAlign = TextAlign.Center
                            )
                            // The seat label resource is likewise upper-cased and takes the same
                            // expansion-driven color.
                            Text(
                                text = stringResource(R.string.seat_no).uppercase(),
                                color = textColor.value,
                                style = AITypography.current.overLineN,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }

        Box(
            modifier = Modifier.constrainAs(pagerSection) {
                top.linkTo(qrSection.bottom)
            }
        ) {
            // The pager is composed only when at least one pass exists.
            if (boardingPasses.isNotEmpty()) {
                // User swipes are disabled while enlarged. The lounge card is also withheld during
                // the save flow, even if the caller asks for it.
                BoardingPassHorizontalPager(
                    pagerState = pagerState,
                    userScrollEnabled = !isNeedExpansion,
                    boardingPasses = boardingPasses,
                    onBoardingPassPageChanged = onBoardingPassPageChanged,
                    isLoungeCardVisible = isLoungeCardVisible && !isScreenshotInProgress.value,
                    onLoungeCardClick = onLoungeCardClick
                )
            }
        }

        // The bar is hidden during the save flow and while enlarged, and it animates in and out
        // with AnimatedVisibility's default transitions.
        AnimatedVisibility(
            visible = !isScreenshotInProgress.value && !isNeedExpansion,
            modifier = Modifier
                .fillMaxWidth()
                .background(AiGrey70)
                .constrainAs(navigationSection) {
                    top.linkTo(pagerSection.bottom)
                }
                .wrapContentHeight()
        ) {
            // Flight status sends data from the first pass only, and it is a no-op when the
            // navigation lambda is null.
            BoardingPassNavigationBar(
                showAddToWallet = shouldShowAddToWalletOption,
                flightStatusOnClick = {
                    boardingPassExternalNavigation?.invoke(
                        ExternalBoardingPassRoute.FLIGHT_STATUS,
                        BoardingPassNavData(
                            flightNumber = flightNumber,
                            departureAirportCode = departureAirportCode,
                            departureDate = departureDate,
                            destinationAirportCode = destinationAirportCode
                        )
                    )
                },
                downloadBoardingPassClick = {
                    coroutineScope.launch {
                        // The order matters here: the flag hides the chrome and the scroll brings
                        // the top into view before any frame waits begin.
                        isScreenshotInProgress.value = true
                        scrollState.scrollTo(0)
                        // Two frames pass so the hidden state is composed and drawn before capture.
                        withFrameNanos { }
                        withFrameNanos { }
                        // The callback is called directly inside the coroutine, and the flag is
                        // cleared as soon as it returns. Any work that needs the hidden state must
                        // therefore finish within this call.
                        downloadBoardingPassClick()
                        isScreenshotInProgress.value = false
                    }
                },
                onAddToWalletClicked = onAddToWalletClicked
            )
        }
    }
}


/**
 * An outlined-style button with a transparent fill, a 1dp red border, red content and 4dp corners.
 */
@Composable
private fun BoardingPassBottomNavButton(
    modifier: Modifier,
    onButtonClick: () -> Unit,
    text: String,
    @DrawableRes icon: Int
) {
    Button(
        onClick = onButtonClick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AiTransparent,
            contentColor = AiRedR500,
        ),
        border = BorderStroke(1.dp, AiRedR500)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon reuses the label as its content description.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = text
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The label is kept to one line, cut off with an ellipsis, and given 8dp of vertical
            // padding.
            Text(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AITypography.current.buttonMedium
            )
        }
    }
}

/**
 * A full-width column of buttons with 24dp side insets: save, a 12dp gap, then flight status. When
 * showAddToWallet is true, a further 12dp gap and the wallet button follow; a 21dp bottom space is
 * always added.
 */
@Composable
internal fun BoardingPassNavigationBar(
    showAddToWallet: Boolean,
    flightStatusOnClick: () -> Unit,
    downloadBoardingPassClick: () -> Unit,
    onAddToWalletClicked: () -> Unit
){
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        BoardingPassBottomNavButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onButtonClick = {
                downloadBoardingPassClick()
            },
            text = stringResource(id = R.string.save_your_pass),
            icon = R.drawable.ic_download
        )

        Spacer(modifier = Modifier.height(12.dp))

        BoardingPassBottomNavButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onButtonClick = flightStatusOnClick,
            text = stringResource(id = R.string.flight_status),
            icon = R.drawable.ic_flight_status
        )

        // Without the flag, neither the wallet button nor its leading gap is added.
        if (showAddToWallet) {
            Spacer(modifier = Modifier.height(12.dp))

            IconButton(
                onClick = onAddToWalletClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                // The wallet image has no content description.
                Image(
                    painter = painterResource(id = R.drawable.ic_add_to_wallet),
                    contentDescription = null
                )
            }
        }
        Spacer(modifier = Modifier.height(21.dp))
    }
}
