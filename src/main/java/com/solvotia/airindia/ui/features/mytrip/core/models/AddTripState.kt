/*
 * Carries the loading, success, fetched trip data and error fields for retrieving a trip, all as
 * mutable vars with defaults.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class AddTripState(var isLoading: Boolean = false,
                        var isRetrieveTripSuccess: Boolean = false,
                        var tripResponse: TripsData? = null,
                        var error: String? = null,
                        var isEmpty: Void? = null,
                        var isError: Boolean = false)
