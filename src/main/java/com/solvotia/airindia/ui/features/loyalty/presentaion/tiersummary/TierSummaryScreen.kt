/*
 * Composes the loyalty tier summary page: a back button, an optional add-to-wallet card, a sticky
 * tab row and a horizontal pager of tier benefits and tier status. The tier string read from the
 * UI state's tier map is matched against uppercased tier resources to pick both an icon and a
 * wallet tier code. Those two values feed the wallet card check and the benefits page. The tab row
 * and pager share one selected index: taps drive the pager through one effect, and settled swipes
 * write back into the index through another. When offline, a no-network view replaces the whole
 * content.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.LabeledButton
import app.ui2.renderSection
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.presentation.components.NoNetworkView
import com.solvotia.airindia.ui.features.loyalty.core.helpers.ProfileTierLevel
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.LocalAICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import widgets.AppText

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TierSummaryScreen(
    uiState: LoyaltyLandingUiState,
    baseUIState: BaseUIState,
    isGoogleWalletEnabled: Boolean,
    googleWalletOnClick: () -> Unit,
    onTierComparisonClicked: (LoyaltyRoute) -> Unit,
    onBackPressed: (LoyaltyRoute) -> Unit
) {
    // Analytics OnPageLoadEvent
    OnPageLoadEvent("Loyalty Tier Benefits")

    // Both system back and the on-screen back button report LOYALTY_HOME to the caller. The screen
    // itself performs no navigation.
    BackHandler {
        onBackPressed(LoyaltyRoute.LOYALTY_HOME)
    }

    // The loading section is composed in addition to the content below, not instead of it, since
    // the function carries on past this block.
    if (uiState.isLoading) {
        renderSection(
            hasAnimationsDisabled = true
        )
    }

    // Held with plain remember rather than rememberSaveable, so the tab choice restarts at 0
    // whenever this composable re-enters composition.
    var selectedTabIndex by remember { mutableIntStateOf(0) }

    val tieHashMap = uiState.tierHashMap

    // Without a next tier only the benefits tab is shown
    val tabItemsTierBenefits = if ((tieHashMap["nextTier"] ?: " ").toString() == stringResource(R.string.max_tier_reached)) {
        // Example: if the map's "nextTier" value prints exactly as the max-tier-reached string,
        // the list has one entry, so the pager has one page and only page 0 can be shown. A
        // missing key becomes " ", which keeps both tabs.
        listOf(TabItemTierBenefits("Tier Benefits"))
    } else {
        listOf(
            TabItemTierBenefits("Tier Benefits"),
            TabItemTierBenefits("Tier Status")
        )
    }

    // Remember Pager State
    val pagerState = rememberPagerState(initialPage = 0) { tabItemsTierBenefits.size }

    // Tapping a tab changes selectedTabIndex, which restarts this effect and animates the pager to
    // that page. A second tap cancels an animation that is still running.
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }

    // Sync the pager state with the selected tab index, only if not scrolling
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // During a drag the current page can change before the finger lifts. Writing it into the
        // tab at that moment would start the effect above and animate against the user's gesture.
        // After the scroll ends, the effect above targets the page already shown.
        if (!pagerState.isScrollInProgress) { // Only sync when not scrolling
            selectedTabIndex = pagerState.currentPage
        }
    }

    // The offline view replaces everything below, including the on-screen back button, so only
    // system back leaves the screen in that state.
    if (!baseUIState.isConnected) {
        NoNetworkView(
            lottieModifier = Modifier.width(300.dp),
            androidx.compose.ui.res.stringResource(R.string.no_network_text_n),
            androidx.compose.ui.res.stringResource(R.string.no_network_text_check_your_colum),
            androidx.compose.ui.res.stringResource(R.string.try_again_ALL_CAPS).uppercase(),
            {},
            R.raw.no_network_icon
        )
    } else {

        // The club card hands the tier under "current-tier". A missing entry becomes " ", which
        // matches no tier.
        val tierForIcon =
            tieHashMap["current-tier"] ?: " "

        // Matching is exact and case-sensitive against the uppercased resource text. A value in
        // another case, a missing tier or an unknown tier all fall through to else and show the
        // red icon.
        val tierIcon = when {
            tierForIcon == androidx.compose.ui.res.stringResource(R.string.tier_red).uppercase() -> {
                painterResource(R.drawable.ic_red_tier)
            }
            tierForIcon == androidx.compose.ui.res.stringResource(R.string.tier_silver).uppercase() -> {
                painterResource(R.drawable.ic_silver_tier)
            }
            tierForIcon == androidx.compose.ui.res.stringResource(R.string.tier_gold).uppercase() -> {
                painterResource(R.drawable.ic_gold_tier)
            }
            tierForIcon == androidx.compose.ui.res.stringResource(R.string.tier_platinum)
                .uppercase() ->
                painterResource(R.drawable.ic_platinum_tier)
            else -> {
                painterResource(R.drawable.ic_red_tier)
            }
        }

        // This uses the same mapping as the icon above and must stay in step with it. For the
        // resource whose uppercase equals tierForIcon, for example the gold one, this yields
        // ProfileTierLevel.GOLD.code, and anything unmatched yields the RED code. Adding a tier
        // means adding a branch to both whens.
        val walletTierCode = when (tierForIcon) {
            androidx.compose.ui.res.stringResource(R.string.tier_red).uppercase() -> {
                ProfileTierLevel.RED.code
            }
            androidx.compose.ui.res.stringResource(R.string.tier_silver).uppercase() -> {
                ProfileTierLevel.SILVER.code
            }
            androidx.compose.ui.res.stringResource(R.string.tier_gold).uppercase() -> {
                ProfileTierLevel.GOLD.code
            }
            androidx.compose.ui.res.stringResource(R.string.tier_platinum).uppercase() -> {
                ProfileTierLevel.PLATINUM.code
            }
            else -> {
                ProfileTierLevel.RED.code
            }
        }

        val back = androidx.compose.ui.res.stringResource(R.string.previous_ALL_CAPS)
        val backgroundColor = aiTransparent
        val buttonColor = aiBlack
        val fontColor = aiBlack


        // The back button sits outside the LazyColumn, so it stays fixed while the wallet card,
        // tabs and pager scroll beneath it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(color = aiTransparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            LabeledButton(
                icon = R.drawable.ic_back_arrow,
                label = back,
                backgroundColor = backgroundColor,
                tintColor = buttonColor,
                labelColor = fontColor,
                onClick = { onBackPressed(LoyaltyRoute.LOYALTY_HOME) }
            )

            LazyColumn(
                content = {
                    item {
                        // Only the first membership is checked, and an empty list shows no card.
                        // The card appears when that membership's main tier level equals the
                        // derived code and the wallet flag is on. Because unmatched tiers map to
                        // RED, an unknown tier passes only when the level equals the RED code.
                        uiState.membershipDetails.firstOrNull()?.let { membership ->
                            if (membership.mainTier?.level == walletTierCode && isGoogleWalletEnabled) {
                                AddToWalletCard(
                                    walletTierCode,
                                    { googleWalletOnClick() }
                                )
                            }
                        }
                    }

                    stickyHeader {
                        // If the tab list shrinks to one entry while selectedTabIndex is still 1,
                        // indexing tabPositions with 1 would be out of range. Coercing to
                        // lastIndex gives 0 instead, so the indicator sits under the only tab.
                        val shownTabIndex = selectedTabIndex.coerceAtMost(tabItemsTierBenefits.lastIndex)
                        TabRow(
                            selectedTabIndex = shownTabIndex,
                            modifier = Modifier.padding(horizontal = 24.dp), // Apply padding here
                            indicator = { tabPositions ->
                                Box(
                                    modifier = Modifier
                                        .tabIndicatorOffset(tabPositions[shownTabIndex])
                                        .height(3.dp)
                                        .background(color = aiRed500)
                                )
                            },
                            tabs = {
                                tabItemsTierBenefits.forEachIndexed { index, tabItem ->
                                    Tab(
                                        selected = index == selectedTabIndex,
                                        onClick = { selectedTabIndex = index },
                                        text = {
                                            val textColor = if (selectedTabIndex == index) {
                                                // The selected tab uses the dark heading colour with
                                                // the subTitleMN style. Unselected tabs use the body
                                                // colour with bodyMedium, both read from the theme
                                                // during composition.
                                                aiTextHeadingDark
                                            } else {
                                                aiTextBody
                                            }
                                            val textFont = if (selectedTabIndex == index) {
                                                LocalAICustomTypography.current.subTitleMN
                                            } else {
                                                LocalAICustomTypography.current.bodyMedium
                                            }
                                            AppText(
                                                tabItem.title,
                                                modifier = Modifier.fillMaxWidth(),
                                                color = textColor,
                                                textAlign = TextAlign.Center,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = textFont
                                            )
                                        }
                                    )
                                }
                            }
                        )
                    }

                    item {
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            verticalAlignment = Alignment.Top
                        ) { page ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(horizontal = 24.dp, vertical = 8.dp),
                                contentAlignment = Alignment.TopCenter
                            ) {
                                // With one tab the pager has one page, so the status branch is
                                // reached only when a next tier exists. Any other page number
                                // draws an empty padded box.
                                when (page) {
                                    0 -> {
                                        // The benefits page receives the already derived wallet
                                        // code and icon, plus the comparison callback, rather than
                                        // the raw tier string.
                                        TierBenefitsScreen(
                                            uiState,
                                            walletTierCode,
                                            tierIcon,
                                            onTierComparisonClicked
                                        )
                                    }

                                    1 -> TierStatusScreen(uiState)
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
