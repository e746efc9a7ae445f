package com.solvotia.airindia.ui.features.boardingpass.core.models

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a payload missing any key still constructs.
 */
data class BoardingPassResponsePayLoad(
    @b_2("documentType")
    val documentType: String? = null,
    @b_2("journeyElementIds")
    val journeyElementIds: ArrayList<String>? = null,
    @b_2("result")
    val result: String? = null,
    @b_2("boardingPassDataResponse")
    val boardingPassDataResponse: ArrayList<BoardingPassDataListResponse>? = null
)
