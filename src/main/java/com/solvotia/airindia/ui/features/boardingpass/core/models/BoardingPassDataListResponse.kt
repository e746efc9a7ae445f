/*
 * Top-level Gson wrapper with one optional boardingPassData field, null when the key is absent.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

data class BoardingPassDataListResponse(
    @SerializedName("boardingPassData")
    val boardingPassData: BoardingPassDataResponse? = null,
)
