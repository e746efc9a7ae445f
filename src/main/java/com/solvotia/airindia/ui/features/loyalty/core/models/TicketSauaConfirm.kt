/*
 * Holds one optional number, read from the JSON key "number".
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class TicketSauaConfirm(
    @SerializedName("number")
    var number:String?=null
)
