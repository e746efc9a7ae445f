/*
 * Carries an ffNumber and lastName pair; both are mutable and default to empty strings.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class LoyaltyTripRequest(
    var ffNumber: String = "",
    var lastName: String = ""
)
