package com.solvotia.airindia.ui.features.mytrip.core.models.baggagetracker

/**
 * Baggage tracker details of an upcoming trip.
 *
 * @property pnrNumber The Passenger Name Record (PNR) of the booking.
 * @property lastName The last name of the passenger.
 */
data class UpcomingTripsBaggageTrackerData(val pnrNumber: String, val lastName: String)
