/*
 * On each call, suspends while the view model's use-case provider looks up the airport code for
 * the stored destination code.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

class DestinationAirportCodeFetcher(
    private val viewModel: FlightScheduleViewModel,
    private val destinationAirportCode: String,
) {
    suspend operator fun invoke(): String =
        viewModel.appUseCaseProvider.fetchAirportCode(destinationAirportCode)
}
