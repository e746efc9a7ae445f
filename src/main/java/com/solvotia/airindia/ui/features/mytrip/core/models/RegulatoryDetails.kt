/*
 * Groups a regulatory record's id, airline code and APIS type with the RegulatoryDocument it
 * wraps.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable vars, and each is null until it is set.
 */
data class RegulatoryDetails(
    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("airlineCode")
    var airlineCode: String? = null,

    @field:SerializedName("regulatoryApisType")
    var regulatoryApisType: String? = null,

    @field:SerializedName("regulatoryDocument")
    var regulatoryDocument: RegulatoryDocument? = null
)
