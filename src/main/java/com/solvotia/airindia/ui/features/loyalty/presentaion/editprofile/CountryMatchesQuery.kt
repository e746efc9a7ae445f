/*
 * Matches a country against a query by exact, case-insensitive comparison of either its name or
 * its tel code, with no partial matching.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

    internal object CountryMatchesQuery : Lambda<Boolean>(2),
        Function2<LoyaltyCountry?, String, Boolean> {
        /**
         * A null country or a null field never matches, because query is never null.
         */
        override operator fun invoke(country: LoyaltyCountry?, query: String): Boolean =
            country?.countryName.equals(query, ignoreCase = true) ||
                    country?.telCountryCode.equals(query, ignoreCase = true)

    }
