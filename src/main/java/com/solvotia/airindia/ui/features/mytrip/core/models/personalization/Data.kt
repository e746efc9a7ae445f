package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both parts default to null when their JSON key is absent.
 */
data class Data(
	@field:JsonName("tripPersonalizationList") val tripPersonalizationList: TripPersonalizationList? = null,
	@field:JsonName("timeStamp") val timeStamp: TimeStamp? = null
)
