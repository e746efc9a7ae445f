/*
 * Holds one trip card's values in a mutable data class whose fields all have defaults, so an
 * instance can be created empty and filled in field by field.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * Each instance gets its own fresh checkInStatus and both flags start false; every other field
 * starts null until set.
 */
data class MyTripCardDataV2(
    var tripsData: TripsData? = null,
    var arrivalCityName: String? = null,
    var departureDate: String? = null,
    var timeDifferenceCheckInStatus: Long? = null,
    var tripType: String? = null,
    var paxCount: String? = null,
    var pnr: String? = null,
    var lastName: String? = null,
    var departureCode: String? = null,
    var arrivalCode: String? = null,
    var legsOfBoundCount: Int? = null,
    var img: String? = null,
    var checkInStatus: MyTripCardCheckInStatus = MyTripCardCheckInStatus(),
    var boundId: String? = null,
    var isBoardingPassAvailable : Boolean = false,
    var disableViewTrip : Boolean = false,
    var customTripData : CustomTripData? = null,
    var customTripDataNew : CustomTripDataNew? = null,
)
