/*
 * Contract for turning an API error code into a message string for display.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping

interface BaggageTrackerErrorMap {

    val messageInformationUnavailable: String
    fun getErrorMessage(errorCode: String): String

}
