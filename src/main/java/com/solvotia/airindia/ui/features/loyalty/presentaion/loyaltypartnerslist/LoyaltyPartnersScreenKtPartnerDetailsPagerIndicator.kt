/*
 * Draws the page indicator dots under the partner pager. It passes the size of sortedList as the
 * dot count and index as the current page to addIndicatorDots, together with white and dark gray
 * theme colors, a 6 dp size and 28 dp of bottom padding.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import brivenix.ui.addIndicatorDots
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.ui.theme.aiGray800
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlin.jvm.internal.Lambda

internal class LoyaltyPartnersScreenKtPartnerDetailsPagerIndicator(val sortedList: List<PartnersOffersData.PartnersadsDataItem>) : Lambda<Unit>(3), @Composable (Int) -> Unit {
    @Composable
    override fun invoke(
        index: Int,
    ) {
        addIndicatorDots(Modifier.padding(bottom = 28.dp).wrapContentSize(), sortedList.size, index, aiWhite, aiGray800, 6.dp)
    }
}
