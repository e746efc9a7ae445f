package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.x
import androidx.compose.runtime.Composer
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
) : (Int, Composer, Int) -> Unit {

    /**
     * The page count is fixed when this object is built, so a new instance is needed when the
     * promotions list changes size; index is the highlighted page.
     */
    override fun invoke(index: Int, composer: Composer, changed: Int) {
        PagerIndicator(
            Modifier
                .padding(bottom = 8.dp)
                .x(),
            marketingPromotionsDataSize,
            index,
            aiWhite,
            aiWhiteO50,
            6
        )
    }
}
