package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * boardingPassData defaults to null, so callers must handle its absence.
 */
data class BoardingPassDataListResponse(
    @b_2("boardingPassData")
    val boardingPassData: BoardingPassDataResponse? = null,
)
