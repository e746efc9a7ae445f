package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.home.core.models.PrepareToTravelData
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import com.solvotia.airindia.ui.ui.BaseUIState

// The sections and actions of HomeUI, each drawn or run by its piece in this package.

/** The marketing promotions pager. */
@Composable
internal fun AnimatedVisibilityScope.homeMarketingContent(
    marketingPromotionsData: List<MarketingPromotionItemsList>?,
    context: Context,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    navController: NavController,
    homeNavigation: (HomeRoute, Any?) -> Unit,
) = HomeUIMarketingPager(marketingPromotionsData, context, setBaseUIState, baseUIState, navController, homeNavigation)(this)

/** The toolbar's notification bell. */
internal fun homeToolbarAction(
    context: Context,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    navController: NavController,
) = HomeUINotificationBellAction(context, setBaseUIState, baseUIState, navController)()

/** The toolbar's A-Eye scan action. */
internal fun homeToolbarNotification(
    context: Context,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    homeNavigation: (HomeRoute, Any?) -> Unit,
) = HomeUIAEyeAction(context, setBaseUIState, baseUIState, homeNavigation)()

/** A Prepare to Travel tile. */
internal fun onPrepareToTravelItemClick(
    item: PrepareToTravelData,
    context: Context,
    homeNavigation: (HomeRoute, Any?) -> Unit,
    showGiftCardAlert: (Boolean) -> Unit,
    showVisaServiceAlert: (Boolean) -> Unit,
) = HomeUIPrepareToTravelClick(context, homeNavigation, showGiftCardAlert, showVisaServiceAlert)(item)
