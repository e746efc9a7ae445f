package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry

// Matches a country by its name or telephone country code, ignoring case.
internal val OtherCountryMatcher: (LoyaltyCountry?, String) -> Boolean by lazy { { country, query -> val countryName = country?.countryName; if (countryName == null || countryName.contains(query, ignoreCase = true).not()) country?.telCountryCode?.contains( query, ignoreCase = true) ?: false else true } }
