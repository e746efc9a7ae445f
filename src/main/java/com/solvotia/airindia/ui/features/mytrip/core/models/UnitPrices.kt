package com.solvotia.airindia.ui.features.mytrip.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

 /**
 * @param travelerIds traveler ids
 * @param flightIds flight ids
 * @param prices list of [Prices]
  */
data class UnitPrices(

    @field:b_2("travelerIds")
    val travelerIds: ArrayList<String>? = null,

    @field:b_2("flightIds")
    val flightIds: ArrayList<String> = arrayListOf(),

    @field:b_2("prices")
    val prices: ArrayList<Prices> = arrayListOf()
)
