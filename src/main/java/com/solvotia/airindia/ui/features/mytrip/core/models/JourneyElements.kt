/*
 * Holds a journey element's ids, trip reference and missing-pass flag; id defaults to 0.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class JourneyElements(
    val id: Int = 0,
    var journeyElementID: String? = null,
    var journeyTravellerId: String? = null,
    var myTripReference: String? = null,
    var isMissingPasses: Boolean? = null,
)
