/*
 * Gson request body pairing a "_logOp" operator string with an "_expressions" list, which starts
 * empty rather than null.
 */
package com.solvotia.airindia.ui.core.models.getImageByAirport

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class GetImageByAirportCode(
    @SerializedName("_logOp")
    var logOp: String? = "\"OR\"",

    @SerializedName("_expressions")
    var expressions: ArrayList<Expressions> = arrayListOf()
)
