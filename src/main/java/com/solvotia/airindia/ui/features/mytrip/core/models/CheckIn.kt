/*
 * Holds an optional trip reference, traveler first and last name, and message text, each
 * defaulting to null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class CheckIn(
    val myTripReference: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val messageString: String? = null
)
