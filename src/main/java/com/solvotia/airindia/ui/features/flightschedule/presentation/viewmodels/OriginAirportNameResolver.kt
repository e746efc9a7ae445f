/*
 * Resolves the origin airport's name through the view model's use-case provider; unlike the
 * destination resolver, it accepts a null code.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

class OriginAirportNameResolver(
    private val viewModel: FlightScheduleViewModel,
    private val originAirportCode: String?,
) {
    suspend operator fun invoke(): String? =
        viewModel.appUseCaseProvider.resolveAirportName(originAirportCode)
}
