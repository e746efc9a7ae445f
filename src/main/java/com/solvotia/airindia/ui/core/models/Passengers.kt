package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * paxNumber is a nullable String, not a number; all fields default to null.
 */
data class Passengers(
    @field:b_2("name") val name: String? = null,
    @field:b_2("paxNumber") val paxNumber: String? = null,
    @field:b_2("paxType") val paxType: String? = null,
    @field:b_2("eTicket") val eTicket: String? = null
)
