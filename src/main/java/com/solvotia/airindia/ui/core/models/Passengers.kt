/*
 * Describes one passenger by name, number, type and e-ticket strings.
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the JSON key named in its SerializedName.
 */
data class Passengers(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("paxNumber") val paxNumber: String? = null,
    @field:SerializedName("paxType") val paxType: String? = null,
    @field:SerializedName("eTicket") val eTicket: String? = null
)
