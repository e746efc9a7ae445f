package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are mutable and default to null, so instances can start empty.
 */
data class TicketSauaConfirm(
    @b_2("number")
    var number:String?=null
)
