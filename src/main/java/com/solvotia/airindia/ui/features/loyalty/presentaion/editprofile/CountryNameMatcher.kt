/*
 * Predicate telling whether a country's name matches a query, ignoring case.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry

object CountryNameMatcher : (LoyaltyCountry?, String) -> Boolean {
    override fun invoke(country: LoyaltyCountry?, query: String): Boolean {
        // A null country or a null name counts as no match.
        return country?.countryName
            ?.equals(query, ignoreCase = true)
            ?: false
    }
}
