/*
 * Wraps a trip personalization list and a time stamp, each left null when its JSON key is absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class Data(
	@field:SerializedName("tripPersonalizationList") val tripPersonalizationList: TripPersonalizationList? = null,
	@field:SerializedName("timeStamp") val timeStamp: TimeStamp? = null
)
