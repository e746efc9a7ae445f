/*
 * Holds one trip keyed by booking reference and last name, with mutable status, custom data and
 * flags.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class MyTrips(
    val id: Int? = null,
    val reference: String,
    val lastName: String,
    var tripType: String,
    val messageString: String? = null,
    var lastModifiedTime: String? = null,
    var bookingStatus: String? = null,
    var customTripData: CustomTripData? = null,
    var customTripDataNew: CustomTripDataNew? = null,
    var creationPointOfSale: String? = null,
    var isRegisterTripCalled: Boolean = false,
    var isTTTPnr: Boolean = false,
    var isPaymentPending: Boolean = false,
    var expirationDateTimeUTC: String? = null,
) {
    /**
     * Needs a non-empty reference, last name and trip type, plus a non-null, non-empty
     * bookingStatus; a null status gives false.
     */
    val isValid: Boolean
        get() = reference.length > 0 && lastName.length > 0 && tripType.length > 0 && bookingStatus?.isNotEmpty() ?: false

    /**
     * A looser check that ignores trip type and status.
     */
    val isValidForBooking: Boolean
        get() = reference.length > 0 && lastName.length > 0
}
