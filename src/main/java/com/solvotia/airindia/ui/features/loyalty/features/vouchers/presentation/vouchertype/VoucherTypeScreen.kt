/*
 * Shows the voucher types as swipeable image cards and opens the chosen voucher flow, or an alert
 * when that type is switched off. VoucherTypeScreen reads the two enabled flags from the shared
 * view model and keeps two remembered dialog flags. It passes callbacks down to VoucherTypeView,
 * so that a tap on a disabled card only sets a flag and this screen draws the matching
 * AlertDialog. VoucherTypeView builds a HorizontalPager from the static VoucherTypePagerData list.
 * The page index picks both the click action and which active-voucher count ActiveVouchersLeft
 * shows, and page indicators and the FAQ box sit below the pager.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.VoucherTypePagerData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.FAQInformationBox
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.VoucherTypeItems
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiBackgroundDefault
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiPink
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiWhite as whiteColor
import button.LabeledButton
import androidx.compose.foundation.layout.systemBarsPadding
import app.ui.dialog.AlertDialog
import app.ui.flight.PageIndicator

@Composable
fun VoucherTypeScreen(
    sharedViewmodel: VoucherSharedViewModel,
    uiState: ClaimByPnrUIState,
    onTravelVoucherClick: () -> Unit,
    onCabinVoucherClick: () -> Unit,
    onBackPress: () -> Unit,
    onViewAllFaqClick: () -> Unit,
    navigateToFaqLink: (url: String, linkText: String) -> Unit,
) {
    // The page-load event is raised from composition with a fixed label. BackHandler sends the
    // system back gesture to the same onBackPress that the top-bar button uses, so both exits
    // behave the same.
    OnPageLoadEvent("Loyalty Vouchers")
    BackHandler {
        onBackPress()
    }

    // Both flags are read from the view model during composition and passed down. Each decides
    // whether a tap on its card navigates or only shows the "coming" alert.
    val isTravelVoucher = sharedViewmodel.areTravelVouchersEnabled()
    val isCabinVoucher = sharedViewmodel.areCabinVouchersEnabled()

    // The flag is held with remember rather than rememberSaveable, so an open alert is not
    // restored after a configuration change. It stays false until a tap on the disabled travel
    // card sets it.
    var showTravelVoucherDownAlert by remember {
        mutableStateOf(false)
    }

    var showCabinVoucherDownAlert by remember {
        mutableStateOf(false)
    }

    // The dialog is composed only while the flag is true. Confirm and dismiss both clear the flag,
    // so the dialog closes either way, and the next tap on the disabled card opens it again.
    if (showTravelVoucherDownAlert) {
        AlertDialog(
            title = stringResource(R.string.travel_voucher_heading),
            message = stringResource(R.string.upcoming_voucher_flag_message),
            confirmText = stringResource(R.string.ok_button),
            onConfirm = { showTravelVoucherDownAlert = false },
            onDismiss = { showTravelVoucherDownAlert = false },
        )
    }

    // This mirrors the travel alert above for the cabin upgrade card, with its own title, message
    // and flag, so the two alerts never share state.
    if (showCabinVoucherDownAlert) {
        AlertDialog(
            title = stringResource(R.string.cabin_Upgrade_vouchers),
            message = stringResource(R.string.upcoming_cabin_voucher_flag_message),
            confirmText = stringResource(R.string.ok_button),
            onConfirm = { showCabinVoucherDownAlert = false },
            onDismiss = { showCabinVoucherDownAlert = false },
        )
    }

    // The enabled flags and the two flag-setting lambdas are the only link between this screen's
    // dialogs and the pager. VoucherTypeView never shows a dialog itself.
    VoucherTypeView(
        onTravelVoucherClick = onTravelVoucherClick,
        onCabinVoucherClick = onCabinVoucherClick,
        areTravelVouchersEnabled = isTravelVoucher,
        areCabinVouchersEnabled = isCabinVoucher,
        uiState = uiState,
        disabledTravelVoucherClicked = { showTravelVoucherDownAlert = true },
        disabledCabinVoucherClicked = { showCabinVoucherDownAlert = true },
        sharedViewmodel = sharedViewmodel,
        onViewAllFaqClick = onViewAllFaqClick,
        onBackPress = onBackPress,
        navigateToFaqLink = { url, label ->
            navigateToFaqLink(
                url,
                label
            )
        }
    )
}

/**
 * Besides the pager state and the padding value, this composable holds no state of its own. What
 * happens on a tap, and which count appears on a card, come from the parameters.
 */
@Composable
fun VoucherTypeView(
    onTravelVoucherClick: () -> Unit,
    onCabinVoucherClick: () -> Unit,
    areTravelVouchersEnabled: Boolean,
    areCabinVouchersEnabled: Boolean,
    uiState: ClaimByPnrUIState,
    disabledTravelVoucherClicked: () -> Unit,
    disabledCabinVoucherClicked: () -> Unit,
    onViewAllFaqClick: () -> Unit,
    onBackPress: () -> Unit,
    sharedViewmodel: VoucherSharedViewModel? = null,
    navigateToFaqLink: (url: String, linkText: String) -> Unit,
) {
    // Pager state to track the current page
    val vouchers: List<VoucherTypeItems> = VoucherTypePagerData.voucherPagerData
    // The page count is read through a lambda from the list size. Page indexes therefore run from
    // 0 to size minus 1 and index vouchers directly in the card body.
    val pagerState = rememberPagerState(pageCount = {
        vouchers.size
    })

    val configuration = LocalConfiguration.current

    // The screen width comes from the current configuration in dp, so a rotation or resize
    // recomputes the card width on recomposition.
    val screenWidth = configuration.screenWidthDp.dp

    // cardWidth is a plain Float in dp units, because .value strips the Dp type, and it is turned
    // back into Dp at the width modifier. It removes the 24dp start and 24dp end content padding.
    // For example, a 360dp wide screen gives a 312dp card.
    val cardWidth = screenWidth.value - 48

    // The padding starts at the first-page value and is replaced only by the LaunchedEffect below.
    // Changing it makes the pager lay out again with the new offsets.
    var contentPaddingValues by remember {
        mutableStateOf(PaddingValues(start = 24.dp, end = 24.dp))
    }
    // These counts are nullable, and a null is turned into 0 where the badge count is chosen.
    val claimableTravelEVoucher = uiState.travelActiveVouchersCount
    val claimableCabinEVoucher = uiState.cabinActiveVouchersCount
    // Widen the start padding once the user has moved past the first page
    LaunchedEffect(pagerState.currentPage) {
        // The effect is keyed on currentPage, so it restarts on every settled page change. Page 0
        // keeps 24dp on both sides, and any later page moves the start edge to 36dp. Swiping from
        // page 0 to page 1 therefore shifts the visible card 12dp further from the left edge.
        contentPaddingValues = if (pagerState.currentPage == 0) {
            PaddingValues(start = 24.dp, end = 24.dp)
        } else {
            PaddingValues(start = 36.dp, end = 24.dp)
        }
    }

    // systemBarsPadding keeps the content out from under the status and navigation bars. The top
    // bar is a back button with an upper-cased label, and the bottom bar is left empty.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            LabeledButton(
                icon = R.drawable.icon_caret_left_dark,
                onClick = onBackPress,
                text = stringResource(R.string.voucher).uppercase(),
                fontSize = 24f,
            )
        },
        bottomBar = {},
    ) { innerPadding ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Backgrounds draw in modifier order, so the solid default colour is painted
                // first. The vertical gradient, from 40% pink down to white, is painted over it.
                Box(
                    modifier =
                        Modifier
                            .background(aiBackgroundDefault)
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    listOf(aiPink.copy(alpha = 0.4f), aiWhite),
                                ),
                            ),
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The pager uses the padding state as its content padding, with 12dp
                        // between pages, so the next card peeks in at the edge.
                        HorizontalPager(
                            state = pagerState,
                            contentPadding = contentPaddingValues,
                            pageSpacing = 12.dp,
                        ) { page ->
                            // Main card composable
                            Card(
                                modifier =
                                    Modifier
                                        .clip(RoundedCornerShape(16.dp))
                                        .padding(top = 24.dp)
                                        .height(350.dp)
                                        .width(cardWidth.dp) // Set a fixed width
                                        .clickable {
                                            // The tap action depends only on the page index. Page
                                            // 0 is travel and page 1 is cabin upgrade, and each
                                            // either navigates or raises its disabled callback.
                                            // The when has no else branch, so a tap on any page
                                            // beyond index 1 does nothing.
                                            when (page) {
                                                0 -> {
                                                    if (areTravelVouchersEnabled) {
                                                        onTravelVoucherClick()
                                                    } else {
                                                        disabledTravelVoucherClicked()
                                                    }
                                                }

                                                1 -> {
                                                    if (areCabinVouchersEnabled) {
                                                        onCabinVoucherClick()
                                                    } else {
                                                        disabledCabinVoucherClicked()
                                                    }
                                                }
                                            }
                                        },
                                colors = CardDefaults.cardColors(containerColor = aiWhite),
                            ) {
                                // The image fills the whole card, and the count badge and the
                                // inner info card are aligned on top of it inside this Box.
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                ) {
                                    // An entry with a null image falls back to the plane icon.
                                    // Crop scales the picture to cover the card, cutting off any
                                    // overflow rather than letterboxing.
                                    Image(
                                        painter =
                                            painterResource(
                                                vouchers[page].image ?: R.drawable.icon_plane_white,
                                            ),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop,
                                    )
                                    // The badge is pinned to the top-end corner over a 48% black
                                    // fill, so the white text stays readable on any picture.
                                    Box(
                                        modifier =
                                            Modifier
                                                .wrapContentSize()
                                                .padding(top = 16.dp, end = 16.dp)
                                                .clip(RoundedCornerShape(8.dp))
                                                .background(aiBlack.copy(alpha = 0.48f))
                                                .align(Alignment.TopEnd),
                                    ) {
                                        // Page 0 shows the travel count and every other page shows
                                        // the cabin count. A null count becomes 0 before it
                                        // reaches ActiveVouchersLeft.
                                        val activeVoucherCount = if (page == 0) claimableTravelEVoucher ?: 0 else claimableCabinEVoucher ?: 0
                                        ActiveVouchersLeft(activeVoucherCount)
                                    }
                                    // The inner white card sits at the bottom centre, inset 16dp,
                                    // and shows the icon, title and subtitle from the same list
                                    // entry as the background image.
                                    Card(
                                        modifier =
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(16.dp)
                                                .align(Alignment.BottomCenter),
                                        colors = CardDefaults.cardColors(containerColor = aiWhite),
                                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                                    ) {
                                        Row(
                                            modifier =
                                                Modifier
                                                    .fillMaxWidth()
                                                    .padding(16.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Image(
                                                painter = painterResource(vouchers[page].icon),
                                                contentDescription = null,
                                                modifier = Modifier.padding(4.dp),
                                            )

                                            Column(
                                                modifier = Modifier.padding(start = 12.dp),
                                            ) {
                                                Text(
                                                    vouchers[page].title,
                                                    color = aiBlack,
                                                    style = AITypography.current.subtitleLN,
                                                )
                                                Text(
                                                    vouchers[page].subtitle,
                                                    color = aiTextBody,
                                                    style = AITypography.current.bodySmall,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp, bottom = 16.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // One indicator is drawn for each list entry. Only the entry whose
                            // index equals currentPage is marked selected, and each indicator also
                            // gets the total and the one-based current page as strings.
                            vouchers.forEachIndexed { index, _ ->
                                PageIndicator(
                                    total = "${vouchers.size}",
                                    current = "${pagerState.currentPage + 1}",
                                    activeColor = aiDarkBlack,
                                    inactiveColor = aiDarkDisabledWhite,
                                    selected = index == pagerState.currentPage,
                                    6,
                                    4.5.dp,
                                )
                            }
                        }

                        //Banner
                        FAQInformationBox(
                            onTextClicked = { url, label ->
                                navigateToFaqLink(url, label)
                            })
                    }
                }
            }
        }
    }

}

/**
 * Turns a nullable count into the text for the badge beside a fixed label.
 */
@Composable
fun ActiveVouchersLeft(count: Int?) {
    Row {
        // Null becomes 0, and the number is left-padded with zeros to two characters. So 3 shows
        // as "03" and 12 as "12", while padStart never truncates, so 123 stays "123".
        Text(
            (count ?: 0).let {
                "$it"
            }.padStart(2, '0'),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 9.dp),
            color = aiWhite,
            style = AITypography.current.subtitle_s,
        )
        // A thin 13dp divider in 20% white, pushed 10dp down, separates the number from the label
        // inside the badge row.
        VerticalDivider(
            modifier = Modifier.padding(top = 10.dp).height(13.dp),
            color = whiteColor.copy(alpha = 0.2f),
        )
        // The label is a fixed string resource and does not change with the count, so it reads the
        // same for 0 as for many vouchers.
        Text(
            stringResource(R.string.LremsVoucher_active_label),
            modifier = Modifier.padding(8.dp),
            color = aiWhite,
            style = AITypography.current.bodySmall,
        )
    }
}
