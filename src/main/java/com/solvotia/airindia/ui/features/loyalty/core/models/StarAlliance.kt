/*
 * Describes one Star Alliance airline read from JSON, with uId taking no default and no
 * SerializedName, so Gson matches it by its field name.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class StarAlliance(
    var uId: Int,
    @SerializedName("airlineName")
    val airlineName: String? = null,
    @SerializedName("retroPeriod")
    val retroPeriod: String? = null,
    @SerializedName("airlineCode")
    val airlineCode: String? = null
)
