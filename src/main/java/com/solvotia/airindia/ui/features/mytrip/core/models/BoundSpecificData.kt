/*
 * Holds one bound of a trip, with its endpoints, dates, stops, duration, flown and check-in state,
 * legs and optional passengers, plus weather, baggage-tracker and claim-belt fields that can be
 * set after construction.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber

/**
 * The var fields count in equals, hashCode and copy like the val ones, so setting weather or
 * baggage data changes how an instance compares. boundStatus is nullable but has no default, so
 * every caller must pass it, even if only as null.
 */
data class BoundSpecificData(
    val departureCode:String,
    val arrivalCode:String,
    val departureDate:String,
    val arrivalDate:String,
    val noOfStop:String,
    val duration:String,
    val isFlown:Boolean,
    val checkInStatus:CheckInEnum,
    val legSpecificData: List<LegSpecificData>,
    val passengerData: List<PassengerDetails>? = null,
    val timeDifferenceCheckInStatus: Long? = null,
    val boundId:String,
    val stopDetails: Int? = null,
    val boundStatus: Int?,
    val isBoardingPassAvailable: Boolean = false,
    var departureWeatherIcon: String? = null,
    var arrivalWeatherIcon: String? = null,
    var departureTemperatureCelcius: String? = null,
    var arrivalTemperatureCelcius: String? = null,
    var departureTemperatureFahrenheit: String? = null,
    var arrivalTemperatureFahrenheit: String? = null,
    var baggageTrackerData: BaggageTrackerPnrBoundDBData? = null,
    val atLeastOnePassengerCheckedIn: Boolean = false,
    var beltNumberInfo: BaggageClaimBeltNumber? = null,

)
