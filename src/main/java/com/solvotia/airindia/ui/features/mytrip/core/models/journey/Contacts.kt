/*
 * Gson model of one contact entry from a journey response; every field defaults to null, so a JSON
 * key that is absent leaves its field null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id is read into contactId, and travelerIds holds a list of traveler id strings.
 */
data class Contacts(
    @SerializedName("address") val address: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("contactType") val contactType: String? = null,
    @SerializedName("id") val contactId: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("purpose") val purpose: String? = null,
    @SerializedName("travelerIds") val travelerIds: ArrayList<String>? = null,
)
