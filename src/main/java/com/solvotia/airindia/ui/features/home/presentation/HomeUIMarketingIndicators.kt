/*
 * Draws the page dots under the marketing banner for the current index. It uses the promotion
 * count as the number of dots, with aiWhite and aiWhiteO50 as the two colours.
 */
package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiWhiteO50
import pagerindicator.PagerIndicator

/**
 * Page indicator lambda for marketing banner — UI rendering only.
 */
internal class HomeUIMarketingIndicators(
    private val marketingPromotionsDataSize: Int
) {

    @Composable
    operator fun invoke(index: Int) {
        // The arguments are positional (modifier, dot count, selected index, two colours, 6), so
        // their order must match PagerIndicator's parameters.
        PagerIndicator(
            Modifier
                .padding(bottom = 8.dp)
                .wrapContentSize(),
            marketingPromotionsDataSize,
            index,
            aiWhite,
            aiWhiteO50,
            6
        )
    }
}
