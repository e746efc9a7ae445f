/*
 * Holds one passenger's name, ticket, contact and service details for a trip; only the two names
 * and journeyPassengerId are required, and the rest default to null or false.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * isCheckedIn is the only var, and as a data-class property it counts in equals and hashCode, so
 * setting it changes both.
 */
data class PassengerDetails(
    val firstName: String,
    val lastName: String,
    val frequentFlyer: String? = null,
    val eTicketNumber: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val journeyPassengerId : String,
    var isCheckedIn: Boolean = false,

    val email: String? = null,
    val mobileNo: String? = null,
    val accompaniedPaxName : String? = null,
    val additionalServicesData: List<AdditionalServiceData>? = null
)
