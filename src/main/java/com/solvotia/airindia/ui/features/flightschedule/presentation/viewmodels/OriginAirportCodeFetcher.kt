/*
 * On each call, suspends while the view model's use-case provider looks up the airport code for
 * the stored origin code.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

class OriginAirportCodeFetcher(
    private val viewModel: FlightScheduleViewModel,
    private val originAirportCode: String,
) {
    suspend operator fun invoke(): String =
        viewModel.appUseCaseProvider.fetchAirportCode(originAirportCode)
}
