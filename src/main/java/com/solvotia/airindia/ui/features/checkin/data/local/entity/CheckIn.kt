/*
 * Holds a required trip reference plus optional names and message, defaulting to null.
 */
package com.solvotia.airindia.ui.features.checkin.data.local.entity

data class CheckIn(
    val myTripReference: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val messageString: String? = null
)
