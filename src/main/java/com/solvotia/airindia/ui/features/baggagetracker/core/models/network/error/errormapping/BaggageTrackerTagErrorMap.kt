/*
 * Uses the same lookup scheme as the PNR map but with its own code table, read through the
 * supplied Context; code "4256" points at the resource that also serves as the fallback.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping

import android.content.Context

class BaggageTrackerTagErrorMap(private val context: Context): BaggageTrackerErrorMap {

    // API error code to string resource id
    private val errorMap = mapOf(
        "4256" to 2131886315,
        "4220" to 2131886312,
        "4221" to 2131886313,
        "4201" to 2131886306,
        "4202" to 2131886307,
        "4203" to 2131886308,
        "4204" to 2131886309
    )

    override val messageInformationUnavailable: String
        get() =  context.getString(2131886315)

    override fun getErrorMessage(errorCode: String): String {
        // An unknown code, or "4256", yields the same text as messageInformationUnavailable.
        return context.getString(errorMap[errorCode] ?: 2131886315)
    }

}
