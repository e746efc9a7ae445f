/*
 * Turns error codes from the PNR baggage lookup into display strings, using a fixed
 * code-to-resource table read through the supplied Context.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping

import android.content.Context

class BaggageTrackerPnrErrorMap(private val context: Context): BaggageTrackerErrorMap {

    // API error code to string resource id
    private val errorMap = mapOf(
        "4241" to 2131886314,
        "4256" to 2131886315,
        "4205" to 2131886310,
        "4206" to 2131886311
    )

    override val messageInformationUnavailable: String
        get() =  context.getString(2131886315)

    override fun getErrorMessage(errorCode: String): String {
        // Codes missing from the table fall back to the same resource as
        // messageInformationUnavailable, so an unknown code such as "9999" gives that text.
        return context.getString(errorMap[errorCode] ?: 2131886315)
    }

}
