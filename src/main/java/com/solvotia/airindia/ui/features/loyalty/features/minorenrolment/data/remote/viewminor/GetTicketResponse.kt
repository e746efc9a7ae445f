/*
 * Gson model for a reply carrying one ticket number, null when absent.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.viewminor

import com.google.gson.annotations.SerializedName

data class GetTicketResponse(
    @SerializedName("ticketNumber")
    val ticketNumber: String?= null
)
