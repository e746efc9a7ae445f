/*
 * Holds one flight's booking reference, carrier, flight number, date and route airports, with
 * every field mutable and optional.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

/**
 * dateLong starts at 0L, not null like the other fields, but it can still be set to null.
 */
data class SauaSeatTabOne(
    var id:String?=null,
    var bookingReference: String?=null,
    var originalBookingClass:String?=null,
    var airLine:String?=null,
    var flightNumber:String?=null,
    var date:String?=null,
    var originAirportCodeAi: AirportDetails?=null,
    var destinationAirportCodeAi:AirportDetails?=null,
    var dateLong:Long? = 0L)
