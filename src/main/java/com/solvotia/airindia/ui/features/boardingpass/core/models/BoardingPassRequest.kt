/*
 * Request body with a single optional journeyId, sent under that JSON key.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName

data class BoardingPassRequest(

	@field:SerializedName("journeyId") val journeyId: String? = null
)
