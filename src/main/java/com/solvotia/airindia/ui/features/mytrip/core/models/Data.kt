package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Absent fields are null except contacts (empty list) and creationPointOfSale (a no-arg instance),
 * so those two never need null checks. Date-times and time limits stay raw strings with no parsing
 * here.
 */
data class Data(
	@JsonName("id")
	val id: String? = null,
	@JsonName("creationPointOfSale")
	val creationPointOfSale: CreationPointOfSale? = CreationPointOfSale(),
	@JsonName("creationDateTime")
	val creationDateTime: String? = null,
	@JsonName("lastModificationDateTime")
	val lastModificationDateTime: String? = null,
	@JsonName("isGroupBooking")
	val isGroupBooking: Boolean? = null,
	@JsonName("air")
	val air: Air? = null,
	@JsonName("travelers")
	val travelers: ArrayList<Travelers>? = null,
	@JsonName("contacts")
	val contacts: ArrayList<Contacts> = arrayListOf(),
	@JsonName("travelDocuments")
	val travelDocuments: ArrayList<TravelDocuments>? = null,
	@JsonName("specialServiceRequests")
	val specialServiceRequests: ArrayList<SpecialServiceRequests>? = null,
	@JsonName("paymentRecords")
	val paymentRecords: ArrayList<PaymentRecords>? = null,
	@JsonName("seats")
	val seats: ArrayList<Seats>? = null,
	@JsonName("services")
	val services: ArrayList<Services>? = null,
	@JsonName("paymentTimeLimit")
	val paymentTimeLimit: String? = null,
	@JsonName("expirationDateTime")
	val expirationDateTime: String? = null,
	@JsonName("issuanceTimeLimit")
	val issuanceTimeLimit: String? = null
)
