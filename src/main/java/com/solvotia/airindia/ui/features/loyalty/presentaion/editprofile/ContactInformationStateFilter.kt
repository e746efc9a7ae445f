/*
 * Keeps a state option when its stateName contains the query, ignoring case. An empty query
 * matches any non-null name, and a null option or null name never matches.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import kotlin.jvm.internal.Lambda

internal object ContactInformationStateFilter : Lambda<Boolean>(2), (LoyaltyState?, String) -> Boolean {
    override fun invoke(
        option: LoyaltyState?,
        query: String,
    ): Boolean = option?.stateName?.contains(query, ignoreCase = true) ?: false
}
