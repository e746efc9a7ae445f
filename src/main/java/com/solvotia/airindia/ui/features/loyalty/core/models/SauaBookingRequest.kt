/*
 * Pairs an optional membership id with booking data; both default to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class SauaBookingRequest(
    val membershipId: String?=null,
    val data: SauaBookingRequestData?=null
)
