/*
 * Holds one trip record as Gson reads it from JSON, each property bound to its JSON key by
 * @SerializedName. It groups the air part, travelers, contacts, documents, service requests,
 * payments, seats, services and time limits.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep their defaults: contacts becomes an empty list, creationPointOfSale a new
 * CreationPointOfSale, and the rest stay null. Date-time fields stay raw strings.
 */
data class Data(
	@SerializedName("id")
	val id: String? = null,
	@SerializedName("creationPointOfSale")
	val creationPointOfSale: CreationPointOfSale? = CreationPointOfSale(),
	@SerializedName("creationDateTime")
	val creationDateTime: String? = null,
	@SerializedName("lastModificationDateTime")
	val lastModificationDateTime: String? = null,
	@SerializedName("isGroupBooking")
	val isGroupBooking: Boolean? = null,
	@SerializedName("air")
	val air: Air? = null,
	@SerializedName("travelers")
	val travelers: ArrayList<Travelers>? = null,
	@SerializedName("contacts")
	val contacts: ArrayList<Contacts> = arrayListOf(),
	@SerializedName("travelDocuments")
	val travelDocuments: ArrayList<TravelDocuments>? = null,
	@SerializedName("specialServiceRequests")
	val specialServiceRequests: ArrayList<SpecialServiceRequests>? = null,
	@SerializedName("paymentRecords")
	val paymentRecords: ArrayList<PaymentRecords>? = null,
	@SerializedName("seats")
	val seats: ArrayList<Seats>? = null,
	@SerializedName("services")
	val services: ArrayList<Services>? = null,
	@SerializedName("paymentTimeLimit")
	val paymentTimeLimit: String? = null,
	@SerializedName("expirationDateTime")
	val expirationDateTime: String? = null,
	@SerializedName("issuanceTimeLimit")
	val issuanceTimeLimit: String? = null
)
