/*
 * Nested models follow a data, flyingreturnsList, items JSON path to a list of loyalty landing
 * banners, with every level nullable.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.solvotia.airindia.ui.core.models.common.Description
import com.solvotia.airindia.ui.core.models.common.Img

data class LoyaltyLandingBannerData(
    val data: Data? = null
)  {
    data class Data(
        val flyingreturnsList: FlyingreturnsList? = null
    ) {
        data class FlyingreturnsList(
            val items: List<LoyaltyLandingBanner>? = null
        ) {
            /**
             * Only id and title are required; description and image may be missing and default to
             * null.
             */
            data class LoyaltyLandingBanner(
                val description: Description? = null,
                val id: String,
                val img: Img? = null,
                val title: String
            )
        }
    }
}
