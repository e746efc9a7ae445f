/*
 * Writes one recent flight-status search record into the repository's database when insert is
 * called, through the view model's use case.
 */
package app.flightstatus3

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus

class RecentFlightInserter(
    private val viewModel: FlightStatusViewModel,
    private val recentStatus: RecentFlightStatus
) {

    suspend fun insert() {
        viewModel.flightStatusUseCase.flightStatusRepository.insertRecentSearchDetailIntoDB(recentStatus)
    }
}
