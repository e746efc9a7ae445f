/*
 * Renders the loyalty landing page in Jetpack Compose and chooses one of three outcomes: an
 * offline view, an immediate redirect to the loyalty home route, or a scrolling column of
 * sections. LoyaltyLandingScreen checks the connection flag from baseUIState first and the login
 * flag second. Only then does it stack a full-height banner pager with sign-in and sign-up
 * actions, a gold gradient strip, a tier slider, a partners slider and an optional what's-new
 * pager inside one vertical scroll. Actions leave through the click callback as a LoyaltyRoute
 * plus up to two payload values, and most of them log an analytics link click first. The scroll
 * state, pager state and infinite-scroll flag are passed in by the caller, so this file keeps no
 * state of its own.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.button2.OutlinedButton as Button
import styledtext.StyledText
import buttonstyle.ButtonStyle
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.getNavbarPadding
import com.solvotia.airindia.ui.features.home.presentation.components.NoNetworkView
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyLandingBannerData.Data.FlyingreturnsList.LoyaltyLandingBanner
import com.solvotia.airindia.ui.features.loyalty.core.models.PremiumTiersData
import com.solvotia.airindia.ui.features.loyalty.core.models.WhatNewResponse
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.InfinityFlyingReturnsHorizontalPager
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.TiersSlider
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.WhatsNewItemIndiaParallax
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGoldTitleBorder
import com.solvotia.airindia.ui.ui.theme.aiGoldTitleBorderDark
import com.solvotia.airindia.ui.ui.theme.aiRed400
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiWhiteO50
import java.util.Locale
import pagerindicator.VerticalDotsIndicator
import spacing.VerticalSpace
import styledtext.LineSpacing
import androidx.compose.material3.Text

@OptIn(
    ExperimentalFoundationApi::class
)
/**
 * Stateless entry composable: data comes only from baseUIState and uiState, and every user action
 * goes out through a callback. loginState defaults to false, which leads to the landing UI
 * whenever the caller does not pass it.
 */
@Composable
fun LoyaltyLandingScreen(
    baseUIState: BaseUIState,
    uiState: LoyaltyLandingUiState,
    onSignUpClick: (String) -> Unit,
    retryCall: () -> Unit,
    click: (LoyaltyRoute, Any?, Any?) -> Unit,
    updateNavigatedFrom: (String) -> Unit,
    updateSelectedWhatsNewItem: (WhatNewResponse.Data.WhatsnewList.WhatsnewListItem) -> Unit,
    scrollState: ScrollState,
    whatIsNewPagerState: PagerState,
    isInfinityScrollDone: MutableState<Boolean>,
    loginState: Boolean = false,
    okayClick: () -> Unit,
    clearProfileError: () -> Unit,
) {
    // The page-load event is reported only when loginState is false, which is the case where the
    // landing content can be drawn instead of redirecting.
    if (!loginState) {
        OnPageLoadEvent("Loyalty Landing")
    }
    // The connectivity check comes before the login check, so while disconnected neither the
    // redirect nor the landing layout is composed, only NoNetworkView.
    var isNetworkAvailable = baseUIState.isConnected
    if (!isNetworkAvailable) {
        // The view gets a fixed 350 dp size, three strings and a retry lambda. The action label is
        // upper-cased with Locale.ROOT, so its casing does not change with the device language.
        NoNetworkView(
            Modifier.size(350.dp),
            stringResource(2131887613),
            stringResource(2131887533),
            stringResource(2131887534).uppercase(Locale.ROOT),
            {
                retryCall()
            },
            2131820575
        )
    } else {
        // With loginState true, click is called directly from composition with LOYALTY_HOME and
        // two null payloads, and nothing of the landing layout is emitted. Because this runs in
        // the composable body, it is invoked on each composition pass of this branch.
        if (isLoggedInRedirect(loginState)) { // skip the UI and navigate to home
            click(LoyaltyRoute.LOYALTY_HOME, null, null)
        } else { // show landing UI
            // The whole page, including the banner, scrolls as one unit with the caller's
            // scrollState, so the scroll position lives outside this function.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // statusBarsPadding keeps the top banner from being drawn under the status bar,
                // and the white background shows behind every section.
                Column(
                    modifier = Modifier
                        .background(aiWhite)
                        .statusBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both heights are fractions of the screen height in dp. On an 800 dp screen
                    // the banner is 800 × 0.81 = 648 dp and the gold strip is 800 × 0.1 = 80 dp.
                    val height = LocalConfiguration.current.screenHeightDp.toFloat()
                    val goldBannerHeight = (height * 0.1f).dp
                    val context = LocalContext.current

                    // The banner's trailing lambda forwards the sign-in method string from the
                    // tapped action unchanged to onSignUpClick.
                    TopBannerScreen(
                        Modifier
                            .fillMaxWidth()
                            .height((height * 0.81f).dp),
                        uiState.loyaltyLandingDetails,
                    ) {
                        onSignUpClick(it)
                    }
                    Spacer(modifier = Modifier.wrapContentSize())
                    // The gold strip sits directly under the banner and uses the goldBannerHeight
                    // computed above.
                    TwoTextsWithGradientBackground(goldBannerHeight)

                    // The tier slider receives the membership list as is. An empty list is handed
                    // on to TiersSlider rather than skipped here.
                    TierSliderScreen(
                        loyaltyMembershipDetails = uiState.loyaltyMembershipDetails,
                        Modifier.fillMaxWidth()
                    )
                    // The partner background image is stretched with FillBounds to the slider's
                    // bounds. The first callback logs the item title and then forwards route, data
                    // and params. The second callback discards its two extra values and navigates
                    // with the route alone.
                    PartnersSliderScreen(
                        Modifier
                            .paint(
                                painterResource(R.drawable.background_image_partner),
                                contentScale = ContentScale.FillBounds
                            )
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        uiState.partnersAdsList,
                        true,
                        { loyaltyRoute, data, params, tittle ->
                            AnalyticsTracker.trackLinkClick("Loyalty Landing", "Loyalty Partners Slider Item - $tittle", "Loyalty Landing", null, false)
                            click(loyaltyRoute, data, params)
                        },
                        { loyaltyRoute, _, _ ->
                            click(loyaltyRoute, null, null)
                        }
                    )
                    // what is new
                    val whatsNewList = uiState.whatsNewList
                    // The section is composed only when the list is neither null nor empty. With
                    // no items, its 24 dp top padding is not added either.
                    if (!whatsNewList.isNullOrEmpty()) {
                        // On tap the handler logs the title, records "FromLandingScreen" as the
                        // origin, stores the selected item and only then navigates. That order
                        // means the origin and selection are already updated when click handles
                        // WHATS_NEW_DETAILS with the item as data.
                        WhatsNewItemIndiaParallax(
                            modifier = Modifier.padding(top = 24.dp), whatIsNewPagerState, whatsNewList, isInfinityScrollDone, {
                                AnalyticsTracker.trackLinkClick("Loyalty Landing", "Loyalty Whats New - ${it.title}", "Loyalty Landing", null, false)
                                updateNavigatedFrom("FromLandingScreen")
                                updateSelectedWhatsNewItem(it)
                                click(LoyaltyRoute.WHATS_NEW_DETAILS, it, null)
                            })
                    }


                    // A spacer as tall as getNavbarPadding() keeps the last section from ending
                    // under the navigation bar.
                    Spacer(modifier = Modifier.height(getNavbarPadding().dp))
                }
            }
        }
    }

    // This assignment runs after every branch, including the offline and redirect ones, so
    // parentRoute is set to the loyalty string on each composition of this screen.
    baseUIState.parentRoute = stringResource(R.string.loyalty)
}

/**
 * The redirect decision depends only on the login flag, which is returned unchanged.
 */
private fun isLoggedInRedirect(loginState: Boolean): Boolean = loginState

/**
 * Thin wrapper that passes the modifier and items straight to TiersSlider.
 */
@Composable
private fun TierSliderScreen(
    loyaltyMembershipDetails: List<PremiumTiersData.Data.PremiumtiersList.Items>,
    modifier: Modifier
) {

    TiersSlider(
        modifier = modifier, items = loyaltyMembershipDetails
    )
}

@SuppressLint("SuspiciousIndentation")
@OptIn(
    ExperimentalFoundationApi::class
)
/**
 * Draws the auto-advancing banner pager with the sign-in and sign-up controls overlaid on every
 * page. The outer Column takes its fixed height from the caller's modifier, so that space stays
 * reserved even while the list is empty. AnimatedVisibility then brings the pager in once banners
 * arrive.
 */
@Composable
private fun TopBannerScreen(
    modifier: Modifier,
    listMainBannerData: List<LoyaltyLandingBanner>,
    onSignUpClick: (String) -> Unit,
) {
    val context = LocalContext.current

    Column(modifier = modifier) {
        AnimatedVisibility(
            visible = listMainBannerData.isNotEmpty()
        ) {
            Box {
                // The pager receives the page count, a lambda for each page's content and a lambda
                // for the indicator. Each lambda gets the current page index.
                InfinityFlyingReturnsHorizontalPager(
                    Modifier.fillMaxSize(),
                    listMainBannerData.size,
                    { page ->
                        Box(modifier = Modifier.fillMaxSize()) {
                            // getOrNull turns an out-of-range index into null. Every field below
                            // then falls back to an empty string or the placeholder image instead
                            // of throwing.
                            val bannerItem = listMainBannerData.getOrNull(page)
                            // A missing image path becomes an empty string before it reaches
                            // AIUtils.getImageUrl. One drawable serves as placeholder, error and
                            // fallback, so a failed, empty or null model shows that image.
                            val imageUrl = AIUtils.getImageUrl(bannerItem?.img?.mobileImage?.dynamicUrl ?: "")
                            AsyncImage(
                                model = imageUrl,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                placeholder = painterResource(2131232114),
                                error = painterResource(2131232114),
                                fallback = painterResource(2131232114),
                                contentScale = ContentScale.Crop
                            )
                            // Arrangement.Bottom pins the title, buttons and link to the lower
                            // edge of the page, over the cropped image. Horizontal padding keeps
                            // them off the screen edges.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(horizontal = 20.5.dp),
                                verticalArrangement = Arrangement.Bottom,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The title is upper-cased with Kotlin's locale-independent
                                // uppercase(). A null banner or title shows as empty text.
                                StyledText(
                                    text = bannerItem?.title?.uppercase() ?: "",
                                    color = aiWhite,
                                    textAlign = TextAlign.Center,
                                    style = AITypography.current.h5.copy(fontWeight = FontWeight.SemiBold),
                                    lineSpacing = LineSpacing.Multiplier(1.4f)
                                )
                                // spacedBy(8.dp) puts an even gap between the description block,
                                // the phone button, the divider row and the email button.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 3.5.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        VerticalSpace(18.dp)
                                        // The description's plain-text field is shown upper-cased,
                                        // with the same empty-text fallback as the title.
                                        StyledText(
                                            text = bannerItem?.description?.plaintext?.uppercase() ?: "",
                                            color = aiWhite,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.subTitleM,
                                            lineSpacing = LineSpacing.Multiplier(1.4f)
                                        )
                                        VerticalSpace(16.dp)
                                        Image(
                                            painter = painterResource(2131232001),
                                            contentDescription = "",
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                    // Filled red action: it logs the mobile OTP click and passes
                                    // "sign_in_with_phone" up. The background is drawn by the
                                    // modifier with 4 dp rounded corners.
                                    Button(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(aiRedR500, RoundedCornerShape(size = 4.dp)),
                                        text = stringResource(2131888025),
                                        textStyle = AITypography.current.buttonMedium,
                                        boxScope = PaddingValues(0.dp),
                                        onClick = {
                                            AnalyticsTracker.trackLinkClick("Loyalty Landing", "Sign In - Mobile OTP", null, null)
                                            onSignUpClick("sign_in_with_phone")
                                        }
                                    )
                                    // The two dividers each take weight 1f. They split the width
                                    // left over after the padded text equally, so the text stays
                                    // centered between two lines.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Divider(modifier = Modifier.weight(1f), thickness = 0.5.dp, color = aiWhite)
                                        StyledText(
                                            text = stringResource(2131887619),
                                            modifier = Modifier.padding(horizontal = 10.dp),
                                            color = aiWhite,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.bodyMedium,
                                            lineSpacing = LineSpacing.Multiplier(1.4f)
                                        )
                                        Divider(modifier = Modifier.weight(1f), thickness = 0.5.dp, color = aiWhite)
                                    }
                                    // Outlined action: the ButtonColors make the container
                                    // transparent and the content white in both enabled and
                                    // disabled states, and the white border comes from the
                                    // modifier. It logs the email OTP click and passes
                                    // "sign_in_with_email" up.
                                    Button(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .border(1.dp, aiWhite, RoundedCornerShape(4.dp)),
                                        text = stringResource(2131888023),
                                        textStyle = AITypography.current.buttonMedium,
                                        colors = ButtonStyle(
                                            aiWhite,
                                            ButtonColors(aiTransparent, aiWhite, aiTransparent, aiWhite)
                                        ),
                                        boxScope = PaddingValues(0.dp),
                                        onClick = {
                                            AnalyticsTracker.trackLinkClick("Loyalty Landing", "Sign In - Email OTP", null, null)
                                            onSignUpClick("sign_in_with_email")
                                        }
                                    )
                                }
                                VerticalSpace(18.dp)
                                // The underlined text acts as the sign-up link through
                                // noRippleClickable, so tapping shows no ripple. It logs the click
                                // and passes "sign_up" up.
                                StyledText(
                                    text = stringResource(2131887568),
                                    modifier = Modifier.noRippleClickable {
                                        AnalyticsTracker.trackLinkClick("Loyalty Landing", "Sign Up", null, null)
                                        onSignUpClick("sign_up")
                                    },
                                    color = aiWhite,
                                    textAlign = TextAlign.Center,
                                    style = AITypography.current.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                                    lineSpacing = LineSpacing.Multiplier(1.4f)
                                )
                                VerticalSpace(18.dp)
                            }
                        }
                    },
                    { page ->
                        if (listMainBannerData.size > 1) {
                            VerticalDotsIndicator(
                                Modifier
                                    .padding(bottom = 80.dp)
                                    .wrapContentSize(),
                                listMainBannerData.size,
                                page,
                                aiRed400,
                                aiWhiteO50,
                                8.dp
                            )
                        }

                    },
                    autoScrollTime = 3000L
                )
            }
        }
    }
}

/**
 * Shows a single centered string on a strip of the given height, filled with a horizontal gold
 * gradient that runs from the lighter to the darker tone.
 */
@Composable
fun TwoTextsWithGradientBackground(goldBannerHeight: Dp) {
    Box(
        modifier = Modifier
            .height(goldBannerHeight)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        aiGoldTitleBorder,
                        aiGoldTitleBorderDark
                    )
                )
            )
    ) {
        // The Column fills the Box, so the text is centered both horizontally and vertically. The
        // 8 dp spacing would only apply if more children were added.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(
                text = stringResource(id = R.string.partner_bonus_points),
                color = aiWhite,
                textAlign = TextAlign.Center,
                style = AITypography.current.h6,
                lineSpacing = LineSpacing.Multiplier(1.6f)
            )
        }
    }
}
