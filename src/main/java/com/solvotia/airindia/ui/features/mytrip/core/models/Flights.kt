package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null; status and cabin stay unvalidated strings.
 */
data class Flights(
    @b_2("id")
    val id: String? = null,
    @b_2("cabin")
    val cabin: String? = null,
    @b_2("bookingClass")
    val bookingClass: String? = null,
    @b_2("statusCode")
    val statusCode: String? = null,
    @b_2("fareFamilyCode")
    val fareFamilyCode: String? = null,

)
