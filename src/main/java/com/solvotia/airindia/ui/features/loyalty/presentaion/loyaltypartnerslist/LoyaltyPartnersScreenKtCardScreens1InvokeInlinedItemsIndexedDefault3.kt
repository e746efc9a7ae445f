/*
 * Draws one row of a lazy list: the partner card for the item at the given index, and the click
 * callback passed through to that card. A 48 dp spacer follows only when the index is the last
 * position of list. That test counts entries in list, not in items.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import kotlin.jvm.internal.Lambda

class LoyaltyPartnersScreenKtCardScreens1InvokeInlinedItemsIndexedDefault3(
    private val items: List<PartnersOffersData.PartnersadsDataItem>,
    private val onViewOfferClick: (LoyaltyRoute, String, String) -> Unit,
    private val list: List<PartnersOffersData.PartnersadsDataItem>,
) : Lambda<Unit>(4), @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        receiver: LazyItemScope,
        index: Int,
    ) {
        CardItem(items[index], onViewOfferClick)
        // Extra space below the last card.
        if(index == list.size - 1) {
            Spacer(Modifier.height(48.dp))
        }
    }
}
