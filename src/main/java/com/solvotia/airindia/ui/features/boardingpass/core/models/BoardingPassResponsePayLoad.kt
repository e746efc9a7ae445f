/*
 * Holds a boarding pass response that Gson can fill from JSON, with each property bound to the key
 * named in its annotation.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null.
 */
data class BoardingPassResponsePayLoad(
    @SerializedName("documentType")
    val documentType: String? = null,
    @SerializedName("journeyElementIds")
    val journeyElementIds: ArrayList<String>? = null,
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("boardingPassDataResponse")
    val boardingPassDataResponse: ArrayList<BoardingPassDataListResponse>? = null
)
