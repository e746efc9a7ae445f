package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * journeyId defaults to null, so BoardingPassRequest() builds without one.
 */
data class BoardingPassRequest(

	@field:JsonName("journeyId") val journeyId: String? = null
)
