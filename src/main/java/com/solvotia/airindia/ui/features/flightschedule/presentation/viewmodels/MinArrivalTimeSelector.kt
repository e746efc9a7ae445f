/*
 * Wraps the view model's getMinArrivalTime as a (Data) -> LocalTime? function value, so it can be
 * passed like an ordinary lambda.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data
import org.threeten.bp.LocalTime

class MinArrivalTimeSelector(private val viewModel: FlightScheduleViewModel) :
    (Data) -> LocalTime? {
    override fun invoke(data: Data): LocalTime? {
        // A null result from the view model is returned unchanged.
        return viewModel.getMinArrivalTime(data)
    }
}
