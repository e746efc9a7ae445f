/*
 * Keeps a country option when its CountryName contains the query, ignoring case, so "ind" matches
 * "India". A null option or null name never matches.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import kotlin.jvm.internal.Lambda

internal object ContactInformationCountryFilter : Lambda<Boolean>(2), (LoyaltyCountry?, String) -> Boolean {
    override fun invoke(
        option: LoyaltyCountry?,
        query: String,
    ): Boolean = option?.CountryName?.contains(query, ignoreCase = true) ?: false
}
