/*
 * Handles a press on a pager page's button. It first logs a link-click analytics event, then asks
 * the caller to open the partner details route with the item's partner code and image, using empty
 * strings for anything missing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import kotlin.jvm.internal.Lambda

internal class LoyaltyPartnersScreenKtPartnerDetailsPagerItemClick(
    private val sortedList: List<PartnersOffersData.PartnersadsDataItem>,
    private val index: Int,
    private val context: Context,
    private val onViewOfferClick: (LoyaltyRoute, String, String) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // For a title of Foo, the event name becomes "Loyalty Partners Slider Item - Foo". With no
        // item or no title, the suffix is empty.
        val bannerId = sortedList?.getOrNull(index)?.title?.let { " - $it" }.orEmpty()
        val eventName = "Loyalty Partners Slider Item$bannerId"
        AnalyticsTracker.trackLinkClick(
          "Loyalty Partner List",
          eventName,
          "Loyalty Partner List",
          null,
          false
        )
        onViewOfferClick.invoke(
          LoyaltyRoute.PARTNERS_DETAILS,
          sortedList?.getOrNull(index)?.partnerCode.orEmpty(),
          sortedList?.getOrNull(index)?.image.orEmpty()
        )
    }
}
