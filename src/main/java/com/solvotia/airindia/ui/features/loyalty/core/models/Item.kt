package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * jsonObject defaults to null, so check it before reading any airline data.
 */
data class Item (

    @JsonName("jsonObject") val jsonObject : StarAllianceAirlines? = null
)
