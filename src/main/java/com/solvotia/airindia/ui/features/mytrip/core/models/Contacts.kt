package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Represents contact details for a traveler.
 *
 * @property id Unique identifier for the contact.
 * @property category Category of the contact.
 * @property contactType Type of contact information.
 * @property deviceType Type of device associated with the contact.
 * @property purpose Purpose of the contact.
 * @property countryPhoneExtension Country code prefix for phone numbers.
 * @property number Phone number associated with the contact.
 * @property freeFlowText Free text detailing the contact.
 * @property travelerIds List of associated traveler IDs.
 * @property address Address of the contact.
 */
data class Contacts(
    @SerializedName("id") val id: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("contactType") val contactType: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("purpose") val purpose: String? = null,
    @SerializedName("countryPhoneExtension") val countryPhoneExtension: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("freeFlowText") val freeFlowText: String? = null,
    @SerializedName("travelerIds") val travelerIds: ArrayList<String>? = null,
    @SerializedName("address") val address: String? = null
)
