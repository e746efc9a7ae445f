/*
 * Holds one boarding pass as Gson maps it from JSON. Each property is bound to the JSON key of the
 * same name through a field-level SerializedName, which Gson reads on the backing field. Nested
 * objects carry baggage, flight, priorities and traveller details, and a list of legs holds one
 * entry per segment.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.solvotia.airindia.ui.features.mytrip.core.models.Flight
import com.google.gson.annotations.SerializedName

/**
 * secondarySecurityScreeningSelection is the only property without a default, so every
 * construction must supply it. frequentFlyerCards is the only var, so it can be replaced after the
 * object is built.
 */
data class BoardingPassDataResponse(

	@field:SerializedName("barcodeStream") val barcodeStream: String? = null,

	@field:SerializedName("orderId") val orderId: String? = null,

	@field:SerializedName("secondarySecurityScreeningSelection") val secondarySecurityScreeningSelection: Boolean,

	@field:SerializedName("sequenceNumber") val sequenceNumber: String? = null,

	@field:SerializedName("ticketNumber") val ticketNumber: String? = null,

	@field:SerializedName("baggageInformation") val baggageInformation: BaggageInformation? = null,

	@field:SerializedName("flight") val flight: Flight? = null,

	@field:SerializedName("legs") val legs: List<BoardingPassLeg>? = null,

	@field:SerializedName("priorities") val priorities: Priorities? = null,

	@field:SerializedName("traveler") val traveler: Traveler? = null,

	@field:SerializedName("frequentFlyerCards") var frequentFlyerCards: ArrayList<FrequentFlyerCards>? = null
)
