/*
 * Checks whether a country's full name equals the search query, ignoring case, so "india" matches
 * "India" but "Ind" does not.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry

private object CountryFilter : (LoyaltyCountry?, String) -> Boolean {
    /**
     * A null country or a null name never matches, because the query itself is never null.
     */
    override fun invoke(country: LoyaltyCountry?, query: String): Boolean =
        country?.countryName.equals(query, ignoreCase = true)
}
