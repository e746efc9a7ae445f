/*
 * Checks whether a state's full name equals the search query, ignoring case.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState

private object StateFilter : (LoyaltyState?, String) -> Boolean {
    /**
     * A null state or a null state name never matches.
     */
    override fun invoke(state: LoyaltyState?, query: String): Boolean =
        state?.stateName.equals(query, ignoreCase = true)
}
