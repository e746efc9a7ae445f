/*
 * Wraps the view model's getMinFlightDuration as a (Data) -> Int? function value, so it can be
 * passed like a lambda.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data

class MinFlightDurationSelector(private val viewModel: FlightScheduleViewModel) :
    (Data) -> Int? {
    override fun invoke(data: Data): Int? {
        // A null result is returned unchanged.
        return viewModel.getMinFlightDuration(data)
    }
}
