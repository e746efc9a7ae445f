/*
 * On each call, asks the view model's use-case provider for the destination airport's name, which
 * may come back null.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

class DestinationAirportNameResolver(
    private val viewModel: FlightScheduleViewModel,
    private val destinationAirportCode: String,
) {
    suspend operator fun invoke(): String? =
        viewModel.appUseCaseProvider.resolveAirportName(destinationAirportCode)
}
