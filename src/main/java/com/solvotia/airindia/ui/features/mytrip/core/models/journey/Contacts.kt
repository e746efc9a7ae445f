package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so any one may be absent.
 */
data class Contacts(
    @b_2("address") val address: String? = null,
    @b_2("category") val category: String? = null,
    @b_2("contactType") val contactType: String? = null,
    @b_2("id") val contactId: String? = null,
    @b_2("number") val number: String? = null,
    @b_2("purpose") val purpose: String? = null,
    @b_2("travelerIds") val travelerIds: ArrayList<String>? = null,
)
