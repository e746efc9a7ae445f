package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.solvotia.airindia.ui.features.mytrip.core.models.Flight
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field except secondarySecurityScreeningSelection defaults to null, so that flag must
 * always be supplied. frequentFlyerCards is a var and can be replaced after construction.
 */
data class BoardingPassDataResponse(

	@field:JsonName("barcodeStream") val barcodeStream: String? = null,

	@field:JsonName("orderId") val orderId: String? = null,

	@field:JsonName("secondarySecurityScreeningSelection") val secondarySecurityScreeningSelection: Boolean,

	@field:JsonName("sequenceNumber") val sequenceNumber: String? = null,

	@field:JsonName("ticketNumber") val ticketNumber: String? = null,

	@field:JsonName("baggageInformation") val baggageInformation: BaggageInformation? = null,

	@field:JsonName("flight") val flight: Flight? = null,

	@field:JsonName("legs") val legs: List<BoardingPassLeg>? = null,

	@field:JsonName("priorities") val priorities: Priorities? = null,

	@field:JsonName("traveler") val traveler: Traveler? = null,

	@field:JsonName("frequentFlyerCards") var frequentFlyerCards: ArrayList<FrequentFlyerCards>? = null
)
