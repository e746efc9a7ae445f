package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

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
    @JsonName("id") val id: String? = null,
    @JsonName("category") val category: String? = null,
    @JsonName("contactType") val contactType: String? = null,
    @JsonName("deviceType") val deviceType: String? = null,
    @JsonName("purpose") val purpose: String? = null,
    @JsonName("countryPhoneExtension") val countryPhoneExtension: String? = null,
    @JsonName("number") val number: String? = null,
    @JsonName("freeFlowText") val freeFlowText: String? = null,
    @JsonName("travelerIds") val travelerIds: ArrayList<String>? = null,
    @JsonName("address") val address: String? = null
)
