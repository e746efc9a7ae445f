package com.solvotia.airindia.ui.features.mytrip.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

 /**
 * @param travelerIds traveler ids
 * @param flightIds flight ids
 * @param prices list of [Prices]
  */
data class UnitPrices(

    @field:SerializedName("travelerIds")
    val travelerIds: ArrayList<String>? = null,

    @field:SerializedName("flightIds")
    val flightIds: ArrayList<String> = arrayListOf(),

    @field:SerializedName("prices")
    val prices: ArrayList<Prices> = arrayListOf()
)
