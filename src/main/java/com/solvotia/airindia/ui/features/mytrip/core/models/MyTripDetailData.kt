/*
 * Bundles trip, bound selection, payment and status data into one value, with the equality and
 * copy support that data classes provide.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * The bound list, the selected bound and the expiration time are mutable; the last four fields
 * default to null or false.
 */
data class MyTripDetailData(
    val tripsData: TripsData,
    var boundsSelectionData: List<BoundSpecificData>,
    var initialSelectedBound: Int,
    val paymentData: PaymentData?,
    val paymentList: ArrayList<Pair<Int, String>>?,
    val lastUpdatedTime: String,
    val tripType: String,
    val tripTotalFare: String? = null,
    val bookingStatus: Int? = null,
    val isGdsBooking: Boolean = false,
    var expirationDateTimeLocal: String? = null
)
