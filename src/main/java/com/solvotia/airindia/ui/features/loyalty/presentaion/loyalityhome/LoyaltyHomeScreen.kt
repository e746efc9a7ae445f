/*
 * Renders the loyalty home screen in Jetpack Compose: when online, a single scrolling page with a
 * tier-themed member header, a club card carousel, three shortcut cards, optional what's-new and
 * partner sliders, and an Earn/Redeem tab pager; when offline, a retry view. Member identity is
 * decrypted and parsed from the first membership record, and the tier level picks the colours,
 * artwork and card background. Most navigation leaves through the click callback as a LoyaltyRoute
 * with an optional id and type, and most taps log an analytics link click first. Remembered local
 * state holds the profile error flag, two measured pixel heights that size the header backdrop,
 * and the selected tab, which is kept in step with the pager. A shimmer placeholder stands in for
 * the club card until tier details arrive.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import analytics.AnalyticsTracker
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.presentation.components.NoNetworkView
import com.solvotia.airindia.ui.features.loyalty.core.helpers.ProfileTierLevel
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.ClubCardSlider
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.WhatsNewItemIndiaParallax
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.PartnersSliderScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiClubPlatinum
import com.solvotia.airindia.ui.ui.theme.aiClubPlatinumDark
import com.solvotia.airindia.ui.ui.theme.aiClubRed
import com.solvotia.airindia.ui.ui.theme.aiClubRedDark
import com.solvotia.airindia.ui.ui.theme.aiGold
import com.solvotia.airindia.ui.ui.theme.aiGoldDark
import com.solvotia.airindia.ui.ui.theme.aiGoldLight
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiLightBlue100
import com.solvotia.airindia.ui.ui.theme.aiLightRed
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiSilver
import com.solvotia.airindia.ui.ui.theme.aiSilverDark
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.google.gson.Gson
import dialog.SingleButtonDialogue
import spacer.VerticalSpacer
import text.AIText
import text.TextVariant
import java.text.NumberFormat
import java.util.Locale

/**
 * Page order of the Earn/Redeem pager. The list size sets the pager's page count, and each index
 * must match its branch of the when inside HorizontalPager (0 is Earn Points, 1 is Redeem Points).
 * Tab labels are read from each item's title.
 */
val tabItems: List<TabItem> = listOf(
    TabItem("Earn Points"), TabItem("Redeem Points")
)

/**
 * Data comes in through uiState and baseUIState, and user actions leave through the callbacks.
 * scrollState, exploreIndiaHomePagerState and isHomeInfinityScrollDone are owned by the caller and
 * only passed through, so their values live outside this composable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoyaltyHomeScreen(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: LoyaltyLandingUiState,
    homeApiRetryCall: () -> Unit,
    onSeatUpgradeClick: (route: LoyaltyRoute) -> Unit,
    checkActiveVoucher: () -> Unit,
    click: (route: LoyaltyRoute, id: Any?, type: Any?) -> Unit,
    updateNavigatedFrom: (String) -> Unit,
    updateSelectedWhatsNewItem: (WhatNewResponse.Data.WhatsnewList.WhatsnewListItem) -> Unit,
    scrollState: ScrollState,
    exploreIndiaHomePagerState: PagerState,
    isHomeInfinityScrollDone: MutableState<Boolean>,
    okayClick: () -> Unit,
    clearProfileError: () -> Unit,
    clearPointsCalculatorDetails: () -> Unit,
    vouchersClickedWhenDown: (click: Boolean) -> Unit,
) {
    OnPageLoadEvent("Loyalty Home")
    // The member's identity comes from the first membership record. Its individualEncrypt string
    // is decrypted by AIUtils, and the resulting JSON is parsed by Gson into Individual. When
    // there is no record or no encrypted field, the elvis fallback is passed in instead. The
    // result is declared nullable, and every later read of it goes through safe calls.
    val loyaltyMemberDetails: MembershipDetails.ResponsePayload.MyMembershipData.Individual? =
        Gson().fromJson(
            AIUtils.decryptStringAESWithGCM(uiState.membershipDetails.firstOrNull()?.individualEncrypt ?: ""),
            MembershipDetails.ResponsePayload.MyMembershipData.Individual::class.java
        )
    // Each display name defaults to a single space, so without member data the full-name line
    // shows only spaces. With data, each becomes the upper-cased first or last name, and a missing
    // part turns into an empty string.
    var firstName = " "
    var secondName = " "
    val context = LocalContext.current
    // Initials are the first character of each name, upper-cased, or empty when that name is
    // missing. A first name starting with a and a last name starting with r give AR, which is
    // drawn over the club badge.
    val firstLetter = loyaltyMemberDetails?.identity?.name?.romanized?.firstName?.take(n = 1)?.uppercase() ?: ""
    val secondLetter = loyaltyMemberDetails?.identity?.name?.romanized?.lastName?.take(n = 1)?.uppercase() ?: ""
    if (loyaltyMemberDetails != null) {
        firstName = (loyaltyMemberDetails.identity?.name?.romanized?.firstName ?: "").uppercase()
        secondName = (loyaltyMemberDetails.identity?.name?.romanized?.lastName ?: "").uppercase()
    }
    // showProfileError keeps the profile dialog open independently of uiState. The two heights are
    // pixel sizes written by onGloballyPositioned further down. Both start at 0, so the first
    // frame draws the backdrop at zero height until layout reports real sizes and the state writes
    // trigger a recomposition.
    var showProfileError by remember { mutableStateOf(false) }
    var lastCardHeight by remember { mutableIntStateOf(0) }
    var contentHeight by remember { mutableIntStateOf(0) }

    // The dialog closes only through OK, which calls okayClick first and then clears the local
    // flag.
    if (showProfileError) {
        SingleButtonDialogue(
            title = stringResource(id = R.string.profile), text = stringResource(id = R.string.profile_error_and_contact_for_support), confirmText = stringResource(id = R.string.ok_caps), onConfirm = {
                okayClick.invoke()
                showProfileError = false
            })
    }
    // Shown while showVoucherDownAlert is exactly true, so null hides it, and voucherDownTimeText
    // supplies the body. Confirm and dismiss both call vouchersClickedWhenDown(false), the
    // counterpart of the true passed by the disabled vouchers card.
    if (uiState.showVoucherDownAlert == true) {
        SingleButtonDialogue(
            title = stringResource(id = R.string.reservation_service_is_down), text = uiState.voucherDownTimeText, confirmText = stringResource(id = R.string.ok_caps),
            onConfirm = {
                vouchersClickedWhenDown.invoke(false)
            }, dismissAction = {
                vouchersClickedWhenDown.invoke(false)
            })
    }
    // Turns a login API issue into the local dialog flag and calls clearProfileError straight
    // away. From then on the dialog stays up through showProfileError alone until OK is pressed,
    // whatever loginApiIssue becomes.
    if (uiState.loginApiIssue) {
        showProfileError = true
        clearProfileError()
    }
    // Runs checkActiveVoucher once when the screen enters composition and again each time
    // isActiveVoucher changes. A recomposition with the same value does not rerun it.
    LaunchedEffect(key1 = uiState.isActiveVoucher) {
        checkActiveVoucher()
    }
    // Connectivity decides the whole screen. Offline shows only the no-network view, whose retry
    // calls homeApiRetryCall, and none of the loyalty content below is composed.
    when (baseUIState.isConnected) {
        false -> {
            NoNetworkView(
                lottieModifier = Modifier.size(350.dp), title = stringResource(R.string.no_internet_connection_desc), description = stringResource(R.string.something_went_wrong), errorMessage = "", buttonText = stringResource(R.string.one_try_again).uppercase(),
                onRetryCall = { homeApiRetryCall() }, noInternetLottie = R.raw.no_internet
            )
        }
        true -> {
            // The whole online page scrolls as one column driven by the caller's scrollState,
            // which is why the tab pager further down is given a fixed height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // Tier level starts as the red string resource and is replaced by the first
                // record's mainTier.level whenever membershipDetails has entries. That level can
                // be null, and a null or unmatched level falls to the else branch below.
                var clubLevel: String? = stringResource(R.string.red)
                if (uiState.membershipDetails.isNotEmpty()) {
                    clubLevel = uiState.membershipDetails.firstOrNull()?.mainTier?.level
                }
                // These five vals are declared without values and assigned in every branch of the
                // when, so any new branch must set all five or the code will not compile.
                val gradientColorIcon: Brush
                val clubButtonBackground: Painter
                val clubBackgroundSimilar: Painter
                val headerTextColor: Color
                val clubBackgroundOther: Int
                // Compares the level with the ProfileTierLevel codes for red, silver and gold.
                // Anything else, null included, gets the platinum icon gradient, badge, backdrop,
                // header text colour and pattern drawable.
                when (clubLevel) {
                    ProfileTierLevel.RED.code -> {
                        gradientColorIcon = Brush.linearGradient(0.0f to aiClubRed, 500.0f to aiClubRedDark)
                        clubButtonBackground = painterResource(R.drawable.club_bottom_up_red)
                        clubBackgroundSimilar = painterResource(R.drawable.re_puple)
                        headerTextColor = aiLightRed
                        // clubBackgroundOther is kept as a drawable id and only turned into a
                        // painter where it is used, inside the header column.
                        clubBackgroundOther = R.drawable.mask_group_10_masked_lemon
                    }

                    ProfileTierLevel.SILVER.code -> {
                        gradientColorIcon = Brush.linearGradient(0.0f to aiSilver, 500.0f to aiSilverDark)
                        clubButtonBackground = painterResource(R.drawable.club_bottom_up_silver)
                        clubBackgroundSimilar = painterResource(R.drawable.re_puple_sliver)
                        headerTextColor = aiGreyG100
                        clubBackgroundOther = R.drawable.mask_goup_10_silver
                    }

                    ProfileTierLevel.GOLD.code -> {
                        gradientColorIcon = Brush.linearGradient(0.0f to aiGold, 500.0f to aiGoldDark)
                        clubButtonBackground = painterResource(R.drawable.club_bottom_up_gold)
                        clubBackgroundSimilar = painterResource(R.drawable.club_girl_sholder_puple)
                        headerTextColor = aiGoldLight
                        clubBackgroundOther = R.drawable.club_pattern_3
                    }

                    else -> {
                        gradientColorIcon = Brush.linearGradient(0.0f to aiClubPlatinum, 500.0f to aiClubPlatinumDark)
                        clubButtonBackground = painterResource(R.drawable.club_bottom_up_platinum)
                        clubBackgroundSimilar = painterResource(R.drawable.club_girl_sholder_puple_platinum)
                        headerTextColor = aiLightBlue100
                        clubBackgroundOther = R.drawable.club_pattern_3_platinum
                    }
                }
                val configuration = LocalConfiguration.current
                // Shortcut row height scales with the screen: 10 percent of screenHeightDp, so an
                // 800 dp tall screen gives an 80 dp row.
                val cardsRowHeight = configuration.screenHeightDp * 0.1f
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = aiWhite),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // contentHeight records this column's full measured height in pixels, covering
                    // the name and points block plus the club card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(color = aiWhite)
                            .onGloballyPositioned { coordinates ->
                                contentHeight = coordinates.size.height
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This Box layers the tier backdrop behind the header column. Backdrop
                        // height is contentHeight minus half of lastCardHeight, converted from
                        // pixels to dp. With an 1800 px header and a 600 px card, the backdrop is
                        // 1500 px tall.
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Background stretches down to the middle of the club card
                            Image(
                                painter = clubBackgroundSimilar,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(with(LocalDensity.current) { (contentHeight - lastCardHeight / 2).toDp() }),
                                contentScale = ContentScale.FillBounds
                            )
                            // Header content starts 72 dp below the top of the backdrop and draws
                            // over it because it comes later in the Box.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = 72.dp)
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 24.dp)
                                ) {
                                    // The badge image and the initials overlap in this Box, both
                                    // centred. The full-width initials text is the tap target that
                                    // opens the profile.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 8.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The badge takes 22 percent of the size the Box offers
                                        // and keeps its aspect ratio through ContentScale.Fit.
                                        Image(
                                            painter = clubButtonBackground,
                                            contentDescription = stringResource(R.string.club_logo),
                                            modifier = Modifier.fillMaxSize(0.22f),
                                            contentScale = ContentScale.Fit
                                        )
                                        AIText(
                                            text = "$firstLetter$secondLetter",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .noRippleClickable {
                                                    // Logs the profile link click before navigating to
                                                    // LoyaltyRoute.PROFILE with no id or type.
                                                    AnalyticsTracker.trackLinkClick("Loyalty Home", context.getString(R.string.profile), "Loyalty Home", null, false)
                                                    click.invoke(LoyaltyRoute.PROFILE, null, null)
                                                },
                                            color = aiWhite,
                                            textAlign = TextAlign.Center,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = AITypography.current.h6
                                        )
                                    }
                                    // The full name is the first and last name joined by a space,
                                    // and it may wrap to two lines before the ellipsis.
                                    AIText(
                                        text = "$firstName $secondName",
                                        modifier = Modifier.fillMaxWidth(),
                                        color = aiWhite,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = AITypography.current.h6,
                                        variant = TextVariant.Header
                                    )
                                    VerticalSpacer(2.dp)
                                    // The points balance is the amount of the first award of the
                                    // first membership record. A "0" fallback is used when either
                                    // list is empty or the amount is null, and the value is then
                                    // passed through formatAmountWithCommas.
                                    AIText(
                                        text = formatAmountWithCommas(
                                            uiState.membershipDetails.firstOrNull()?.loyaltyAward?.firstOrNull()?.amount ?: "0"
                                        ),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = headerTextColor,
                                        textAlign = TextAlign.Center,
                                        maxLines = 1,
                                        style = AITypography.current.h4,
                                        variant = TextVariant.Header
                                    )
                                    VerticalSpacer(2.dp)
                                    AIText(
                                        text = stringResource(R.string.views_d_available_points_value),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = headerTextColor,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AITypography.current.subtitle_s,
                                        variant = TextVariant.Header
                                    )
                                    VerticalSpacer(8.dp)
                                    // The tier-specific pattern drawable fills the header width
                                    // and is followed by 24 dp of space before the club card.
                                    Image(
                                        painter = painterResource(clubBackgroundOther),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                    VerticalSpacer(24.dp)
                                }
                                // The card area is sized from its width at a 1.63 aspect ratio, so
                                // a 1000 px wide Box is about 613 px tall. That height is written
                                // to lastCardHeight for the backdrop calculation above.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.63f)
                                        .onGloballyPositioned { coordinates ->
                                            lastCardHeight = coordinates.size.height
                                        }
                                ) {
                                    // While tiersDetails is empty, a shimmer card is shown on the
                                    // tier's background from ProfileTierLevel.getResource. Once
                                    // any tiers exist, the slider receives only entries whose
                                    // isActive is true, which drops null and inactive entries.
                                    // Slider taps forward the route and data to click with no
                                    // type.
                                    ShimmerItem(
                                        isLoading = uiState.tiersDetails.isEmpty(),
                                        contentAfterLoading = {
                                            ClubCardSlider(
                                                modifier = Modifier.fillMaxSize(1f),
                                                listItems = uiState.tiersDetails.filter { it?.isActive == true },
                                                onItemClick = { route, data ->
                                                    click.invoke(route, data, null)
                                                },
                                                uiState = uiState,
                                                firstName = firstName,
                                                lastName = secondName
                                            )
                                        },
                                        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                                        cardBackground = ProfileTierLevel.getResource(
                                            uiState.membershipDetails.firstOrNull()?.mainTier?.level,
                                            ProfileTierLevel.ResourceType.CARD_BACKGROUND
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Three equal-weight shortcut cards share the row, centred and 16 dp apart,
                    // and each tints its icon with the tier gradient.
                    Row(
                        modifier = Modifier
                            .background(color = aiWhite)
                            .fillMaxWidth()
                            .height(cardsRowHeight.dp)
                            .padding(horizontal = 30.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Card(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                        ) {
                            Column(
                                modifier = Modifier
                                    .background(color = aiWhite, shape = RectangleShape)
                                    .fillMaxSize(1f)
                                    .clickable {
                                        AnalyticsTracker.trackLinkClick("Loyalty Home", context.getString(R.string.transactions), "Loyalty Home", null, false)
                                        // Transactions opens MY_ACTIVITIES with the first
                                        // membership record as the id argument, which is null when
                                        // the list is empty.
                                        click.invoke(LoyaltyRoute.MY_ACTIVITIES, uiState.membershipDetails.firstOrNull(), null)
                                    },
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // graphicsLayer with alpha just below 1 makes the icon draw in its
                                // own offscreen layer. Because of that, the gradient rectangle
                                // drawn after the content with SrcAtop lands only on the icon's
                                // opaque pixels and recolours them, instead of painting over the
                                // whole card.
                                Icon(
                                    painter = painterResource(R.drawable.ic_transactions),
                                    contentDescription = stringResource(R.string.transactions_icon),
                                    modifier = Modifier
                                        .graphicsLayer(alpha = 0.99f)
                                        .drawWithCache {
                                            onDrawWithContent {
                                                drawContent()
                                                drawRect(brush = gradientColorIcon, blendMode = BlendMode.SrcAtop)
                                            }
                                        }
                                )
                                AIText(
                                    text = stringResource(R.string.transactions),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        Card(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                        ) {
                            Column(
                                modifier = Modifier
                                    .background(color = aiWhite, shape = RectangleShape)
                                    .fillMaxSize(1f)
                                    .clickable {
                                        AnalyticsTracker.trackLinkClick("Loyalty Home", context.getString(R.string.points_calculator), "Loyalty Home", null, false)
                                        // Calculator details are cleared before the form route is
                                        // invoked, and the first membership record travels as the
                                        // id.
                                        clearPointsCalculatorDetails()
                                        click.invoke(LoyaltyRoute.POINTS_CALCULATOR_FORM, uiState.membershipDetails.firstOrNull(), null)
                                    },
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier.wrapContentSize(),
                                    contentAlignment = Alignment.BottomStart
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_points_calculator),
                                        contentDescription = stringResource(R.string.points_calculator),
                                        modifier = Modifier
                                            .graphicsLayer(alpha = 0.99f)
                                            .drawWithCache {
                                                onDrawWithContent {
                                                    drawContent()
                                                    drawRect(brush = gradientColorIcon, blendMode = BlendMode.SrcAtop)
                                                }
                                            }
                                    )
                                }
                                AIText(
                                    text = stringResource(R.string.points_calculator),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .weight(1f),
                            shape = RoundedCornerShape(8.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                        ) {
                            Column(
                                modifier = Modifier
                                    .background(color = aiWhite, shape = RectangleShape)
                                    .fillMaxWidth(1f)
                                    .fillMaxHeight(1f)
                                    .clickable {
                                        // The vouchers card stays tappable when disabled. It is
                                        // faded to 20 percent alpha, and a tap calls
                                        // vouchersClickedWhenDown(true) instead of logging and
                                        // navigating to VOUCHERS.
                                        if (uiState.vouchersEnabled) {
                                            AnalyticsTracker.trackLinkClick("Loyalty Home", context.getString(R.string.vouchers), "Loyalty Home", null, false)
                                            click.invoke(LoyaltyRoute.VOUCHERS, null, null)
                                        } else {
                                            vouchersClickedWhenDown(true)
                                        }
                                    }
                                    .alpha(if (!uiState.vouchersEnabled) 0.2f else 1.0f),
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier.wrapContentSize(),
                                    contentAlignment = Alignment.BottomStart
                                ) {
                                    // isActiveVoucher swaps the icon for its active variant and
                                    // stacks a red badge icon on it. Both sit at the bottom-start
                                    // of the wrapping Box, and the badge is drawn last.
                                    if (!uiState.isActiveVoucher) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_voucher),
                                            contentDescription = stringResource(R.string.vouchers),
                                            modifier = Modifier
                                                .graphicsLayer(alpha = 0.99f)
                                                .drawWithCache {
                                                    onDrawWithContent {
                                                        drawContent()
                                                        drawRect(brush = gradientColorIcon, blendMode = BlendMode.SrcAtop)
                                                    }
                                                }
                                        )
                                    } else {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_voucher_active),
                                            contentDescription = stringResource(R.string.vouchers),
                                            modifier = Modifier
                                                .graphicsLayer(alpha = 0.99f)
                                                .drawWithCache {
                                                    onDrawWithContent {
                                                        drawContent()
                                                        drawRect(brush = gradientColorIcon, blendMode = BlendMode.SrcAtop)
                                                    }
                                                }
                                        )
                                        // Badge marking an active voucher
                                        Icon(
                                            painter = painterResource(R.drawable.ic_voucher_badge),
                                            contentDescription = stringResource(R.string.vouchers),
                                            tint = aiRedR500
                                        )
                                    }
                                }
                                AIText(
                                    text = stringResource(R.string.vouchers),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                    val whatsNewList = uiState.whatsNewList
                    // The what's-new parallax slider is composed only for a non-null, non-empty
                    // list, and it receives the caller's pager state and infinite-scroll flag.
                    if (!whatsNewList.isNullOrEmpty()) {
                        WhatsNewItemIndiaParallax(
                            Modifier.padding(top = 24.dp),
                            exploreIndiaHomePagerState,
                            whatsNewList,
                            isHomeInfinityScrollDone
                        ) { item ->
                            AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty Whats New - " + item.title, "Loyalty Home", null, false)
                            // A tap logs the item title, marks the origin as FromHomeScreen and
                            // stores the selected item, all before click opens WHATS_NEW_DETAILS
                            // with the item as id.
                            updateNavigatedFrom.invoke("FromHomeScreen")
                            updateSelectedWhatsNewItem.invoke(item)
                            click.invoke(LoyaltyRoute.WHATS_NEW_DETAILS, item, null)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Partner item taps log the title and forward route, data and params to click.
                    // The view button forwards only the route.
                    PartnersSliderScreen(
                        Modifier.background(color = aiWhite),
                        uiState.partnersAdsList,
                        onPartnersItemClick = { loyaltyRoute, data, params, tittle ->
                            AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty Partners Slider Item - $tittle", "Loyalty Home", null, false)
                            click.invoke(loyaltyRoute, data, params)
                        },
                        onViewButtonClicked = { loyaltyRoute, _, _ ->
                            click.invoke(loyaltyRoute, null, null)
                        }
                    )
                }
                // Two effects keep the selected tab and the pager page in step. A tab tap sets
                // selectedTabIndex, which animates the pager to that page; while the animation
                // runs, isScrollInProgress is true, so the second effect leaves the index alone.
                // After a swipe settles, the page index is copied back, and the first effect's
                // scroll to the current page has nothing left to do.
                var selectedTabIndex by remember { mutableIntStateOf(0) }
                // The page count comes from tabItems, so adding a tab also needs a matching branch
                // in the pager's when.
                val pagerState = rememberPagerState { tabItems.size }
                LaunchedEffect(selectedTabIndex) {
                    pagerState.animateScrollToPage(selectedTabIndex)
                }
                LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
                    if (!pagerState.isScrollInProgress) {
                        selectedTabIndex = pagerState.currentPage
                    }
                }
                // The tab area gets a fixed height of 1.3 times the screen height in dp, which is
                // 1040 dp on an 800 dp screen. Inside the vertical scroll, the pager's
                // fillMaxHeight would otherwise have no bounded height to fill.
                val pagerHeight = configuration.screenHeightDp * 1.3f
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(pagerHeight.dp)
                        .padding(top = 18.dp)
                ) {
                    // The custom indicator is a 3 dp red bar placed at the selected tab's
                    // position. It indexes tabPositions with selectedTabIndex, so that index must
                    // stay within tabItems.
                    TabRow(
                        selectedTabIndex = selectedTabIndex,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        indicator = { tabPositions ->
                            Box(
                                modifier = Modifier
                                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                                    .height(3.dp)
                                    .background(color = aiTextPrimaryRed, shape = RectangleShape)
                            )
                        },
                        tabs = {
                            tabItems.forEachIndexed { index, item ->
                                Tab(
                                    selected = index == selectedTabIndex,
                                    onClick = { selectedTabIndex = index },
                                    text = {
                                        Text(
                                            text = item.title,
                                            color = if (index == selectedTabIndex) aiTextPrimaryRed else Color.Unspecified
                                        )
                                    }
                                )
                            }
                        }
                    )
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) { index ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .fillMaxHeight(1f)
                                .padding(16.dp),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // Pages follow the same index order as tabItems, and any index other
                            // than 0 or 1 renders nothing.
                            when (index) {
                                0 -> {
                                    // All four Earn Points callbacks forward their route to click
                                    // with no id or type.
                                    EarnPoints(
                                        baseUIState,
                                        setBaseUIState,
                                        { route -> click.invoke(route, null, null) },
                                        { route -> click.invoke(route, null, null) },
                                        { route -> click.invoke(route, null, null) },
                                        { route -> click.invoke(route, null, null) }
                                    )
                                }

                                // SpendPoints receives a plain route-forwarding lambda and a
                                // LoyaltyPointsGateClickHandler built from baseUIState, uiState
                                // and the full click callback.
                                1 -> {
                                    // Seat upgrade goes through the points gate: a member with no
                                    // points is shown the zero-points screen instead.
                                    SpendPoints(
                                        baseUIState,
                                        setBaseUIState,
                                        { route -> click.invoke(route, null, null) },
                                        LoyaltyPointsGateClickHandler(baseUIState, uiState, click)
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Loading placeholder for the club card. The tier background fills the Box, and pulsing blocks
 * sketch the card's layout: a 50 dp square and two 100 by 10 dp bars aligned right, then, 50 dp
 * lower, a 120 by 30 dp bar at the start.
 */
@Composable
private fun ShimmerCard(modifier: Modifier, cardBackground: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            Image(
                painter = painterResource(cardBackground),
                contentDescription = stringResource(R.string.card_background),
                modifier = Modifier.fillMaxSize(1f),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 24.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Box(
                        modifier = Modifier
                            .height(50.dp)
                            .width(50.dp)
                            .shimmerEffect()
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Box(
                            modifier = Modifier
                                .height(10.dp)
                                .width(100.dp)
                                .shimmerEffect()
                        )
                        Box(
                            modifier = Modifier
                                .height(10.dp)
                                .width(100.dp)
                                .shimmerEffect()
                        )
                    }
                }
                VerticalSpacer(50.dp)
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .width(120.dp)
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * Picks between the placeholder and the real content. modifier and cardBackground reach only the
 * shimmer card, and contentAfterLoading is called as given, so it applies its own modifiers.
 */
@Composable
fun ShimmerItem(
    isLoading:
    Boolean, contentAfterLoading: @Composable
    () -> Unit, modifier: Modifier = Modifier,
    cardBackground: Int
) {
    if (isLoading) {
        ShimmerCard(modifier, cardBackground)
    } else {
        contentAfterLoading()
    }
}

/**
 * composed gives each modified element its own remembered infinite transition, so every block runs
 * its own animation.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition()
    // Alpha runs from 0.2 to 0.9 over 1000 ms and then back, a full pulse every 2000 ms. The white
    // background at that alpha fades the card image underneath in and out.
    val alpha = transition.animateFloat(
        initialValue = 0.2f, targetValue = 0.9f, animationSpec = infiniteRepeatable(
            animation = tween(1000), repeatMode = RepeatMode.Reverse
        )
    )
    background(color = aiWhite.copy(alpha = alpha.value))
}
