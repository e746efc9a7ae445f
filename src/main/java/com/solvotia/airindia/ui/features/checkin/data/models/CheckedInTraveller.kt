/*
 * Traveller name pair whose referenceId Gson reads from and writes to JSON key orderId.
 */
package com.solvotia.airindia.ui.features.checkin.data.models

import com.google.gson.annotations.SerializedName

data class CheckedInTraveller(
    val firstName: String?,
    val lastName: String?,
    @SerializedName("orderId")
    val referenceId: String?
)
