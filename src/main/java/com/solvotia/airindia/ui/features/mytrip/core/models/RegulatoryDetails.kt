package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All properties are mutable and nullable; regulatoryDocument is null when none is supplied.
 */
data class RegulatoryDetails(
    @field:JsonName("id")
    var id: String? = null,

    @field:JsonName("airlineCode")
    var airlineCode: String? = null,

    @field:JsonName("regulatoryApisType")
    var regulatoryApisType: String? = null,

    @field:JsonName("regulatoryDocument")
    var regulatoryDocument: RegulatoryDocument? = null
)
