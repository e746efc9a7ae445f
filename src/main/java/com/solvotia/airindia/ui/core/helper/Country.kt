/*
 * Sealed set of countries, each with a country code, display name and calling prefix; India is the
 * only one.
 */
package com.solvotia.airindia.ui.core.helper

sealed class Country(
    val countryCode: String,
    val countryName: String,
    val callingCode: String
) {
    data object India : Country(
        "IN",
        "India",
        "+91"
    )
}
