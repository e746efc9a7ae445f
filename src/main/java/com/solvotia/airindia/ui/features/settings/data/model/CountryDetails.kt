/*
 * Pairs a country code with its name; either may be null.
 */
package com.solvotia.airindia.ui.features.settings.data.model

data class CountryDetails(
    val countryCode: String? = null,
    val countryName: String? = null,
)
