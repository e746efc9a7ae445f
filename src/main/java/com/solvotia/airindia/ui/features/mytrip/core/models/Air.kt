/*
 * Gson-mapped air section of a trip response, carrying prices, bounds, fare infos and free checked
 * items under the JSON names given.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * fareInfos is the only non-nullable list here, and freeCheckedObreLiaItems defaults to null
 * rather than empty.
 */
data class Air(
    @SerializedName("prices")
    val prices: Prices? = Prices(),
    @SerializedName("bounds")
    val bounds: ArrayList<BoundResponse>? = ArrayList(),
    @SerializedName("fareInfos")
    val fareInfos: ArrayList<FareInfos> = ArrayList(),
    @SerializedName("freeCheckedObreLiaItems")
    val freeCheckedObreLiaItems: ArrayList<FreeCheckedObreLiaItems>? = null
)
