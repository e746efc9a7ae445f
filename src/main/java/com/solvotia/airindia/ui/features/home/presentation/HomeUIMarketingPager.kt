/*
 * Shows the marketing promotions banner as an auto-scrolling horizontal pager, but only when at
 * least one promotion exists. Each page is rendered by a MarketingPromotionItem built with the
 * full list, the context, the base UI state and its setter, the NavController and the home
 * navigation callback, and it is invoked with the page number. HomeUIMarketingIndicators draws the
 * dots for the same count. The pager uses a 3000L auto-scroll time, and infinite looping depends
 * on the promotion count.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.home.presentation.components.InfinityHorizontalPager
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import com.solvotia.airindia.ui.ui.BaseUIState
import androidx.navigation.NavController

/**
 * Marketing promotions horizontal pager lambda.
 * Shown only when there are promotions; swiping and infinite scrolling need more than one page.
 */
internal class HomeUIMarketingPager(
    private val marketingPromotionsData: List<MarketingPromotionItemsList>?,
    private val context: Context,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIState: BaseUIState,
    private val navController: NavController,
    private val homeNavigation: (HomeRoute, Any?) -> Unit
) {
    
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // isNullOrEmpty smart-casts the list to non-null inside this block, which lets size be
        // read directly. Null or empty data composes nothing.
        if (!marketingPromotionsData.isNullOrEmpty()) {
            // Looping is enabled only when there are at least two pages: one promotion gives
            // isEnableInfinityLoop false, while three give true.
            InfinityHorizontalPager(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(1f),
                itemCount = marketingPromotionsData.size,
                content = { page -> MarketingPromotionItem(
                    marketingPromotionsData = marketingPromotionsData,
                    context = context,
                    setBaseUIState = setBaseUIState,
                    baseUIState = baseUIState,
                    navController = navController,
                    homeNavigation = homeNavigation
                )(page) },
                indicator = { index -> HomeUIMarketingIndicators(marketingPromotionsData.size)(index) },
                autoScrollTime = 3000L,
                isEnableInfinityLoop = marketingPromotionsData.size > 1
            )
        }
    }
}
