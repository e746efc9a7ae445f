package com.solvotia.airindia.ui.features.mytrip.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

/**
 * fareInfos is never null; baggage allowance items default to null instead of empty.
 */
data class Air(
    @b_2("prices")
    val prices: Prices? = Prices(),
    @b_2("bounds")
    val bounds: ArrayList<BoundResponse>? = ArrayList(),
    @b_2("fareInfos")
    val fareInfos: ArrayList<FareInfos> = ArrayList(),
    @b_2("freeCheckedObreLiaItems")
    val freeCheckedObreLiaItems: ArrayList<FreeCheckedObreLiaItems>? = null
)
