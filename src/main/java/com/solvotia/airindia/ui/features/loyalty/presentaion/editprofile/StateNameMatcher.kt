/*
 * Predicate telling whether a state's name matches a query, ignoring case.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState

object StateNameMatcher : (LoyaltyState?, String) -> Boolean {
    override fun invoke(state: LoyaltyState?, query: String): Boolean {
        // A null state or a null name counts as no match.
        return state?.stateName
            ?.equals(query, ignoreCase = true)
            ?: false
    }
}
