/*
 * Collects trip code and name pairs from upcoming trips, past trips and boarding passes, asks the
 * trip provider to refresh them, and reports progress through a state flow. Construction starts
 * the first load. Each refresh counts down once per emitted response and calls updateState when
 * the count reaches zero. Success is judged only against upcoming trip codes, and retry resends
 * just the upcoming trips not yet refreshed.
 */
package com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel

import mytrip.MyTripUseCaseProvider
import app.datastore.PreferenceStore
import boardingpass.data.BoardingPassDataSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.dataMigration.presentation.DataMigrationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DataMigrationViewModel(
    private val myTripUseCaseProvider: MyTripUseCaseProvider,
    private val aiDataStore: PreferenceStore,
    private val boardingPassUseCaseProvider: BoardingPassDataSource
) : ViewModel() {

    /**
     * Assigned inside a coroutine, so calling retry before the first load has finished throws
     * UninitializedPropertyAccessException.
     */
    lateinit var upcomingTrips: List<Pair<String, String>>
    private lateinit var pastTrips: List<Pair<String, String>>
    /**
     * Holds the code of each successful response and grows across retries; a response without data
     * adds an empty string.
     */
    internal var refreshedTrips = arrayListOf<String>()
    private var retryCount = 0
    private var maxRetryCount = 3

    /**
     * retryLeft starts at 3, matching maxRetryCount, before any failure is reported.
     */
    private val _uiState = MutableStateFlow(
        DataMigrationState(
            retryLeft = 3
        )
    )
    val uiState: StateFlow<DataMigrationState> = _uiState

    init {
        refreshTrips()
    }

    private fun refreshTrips() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            upcomingTrips = myTripUseCaseProvider.getUpcomingPnrList(
                DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
            ).map { pair -> pair.first.uppercase() to pair.second.uppercase() }
            pastTrips = myTripUseCaseProvider.getPastTripsPnrAndLastName()
                .map { pair -> pair.first.uppercase() to pair.second.uppercase() }

            val fetchedBoardingPass = boardingPassUseCaseProvider.getBoardingPassFields(
                DateUtils.getCurrentDateTime("yyyyMMddHHmmss", false)
            ).map {
                // Keeps only the first space-separated word of the name, uppercased, so "doe john"
                // becomes "DOE" and matches the uppercased pairs from the trip lists.
                it.first to it.second.split(" ").firstOrNull()?.uppercase().orEmpty()
            }

            val tripsFromDb = fetchedBoardingPass + (pastTrips + upcomingTrips)
            // Removes pairs that appear in more than one source, so each trip is refreshed once.
            val distinctTrips = tripsFromDb.distinct()
            // With no trips at all, the migration completes without any network refresh.
            if (distinctTrips.isEmpty()) {
                _uiState.update { it.copy(isLoading = false, isCompleted = true) }
            } else {
                refreshTrips(distinctTrips)
            }
        }
    }

    internal fun updateState() {
        // If there are no upcoming trips this check passes, even when past trips or boarding
        // passes failed.
        if (refreshedTrips.containsAll(upcomingTrips.map { it.first })) { //All Trips Fetched
            _uiState.update { it.copy(isLoading = false, isCompleted = true) }
        } else {
            // For example, after one retry retryCount is 1, so retryLeft shows 2.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isFailed = true,
                    retryLeft = maxRetryCount - retryCount
                )
            }
        }
    }

    fun retry() {
        // Pre-increment with a maximum of 3: the first two calls refetch, and the third ends the
        // migration, leaving the trips still missing.
        if (++retryCount < maxRetryCount) {
            val failedTrips = upcomingTrips.filter { pair -> !refreshedTrips.contains(pair.first) }
            refreshTrips(failedTrips)
        } else {
            _uiState.update { it.copy(isLoading = false, isCompleted = true) }
        }
    }

    fun setMigrationCompleted() {
        viewModelScope.launch {
            aiDataStore.lastMigratedVersionCode = 6073
        }
    }

    private fun refreshTrips(tripsToRefresh: List<Pair<String, String>>) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // updateState runs only once as many responses as trips have arrived, whether they
            // succeeded or failed.
            var noOfResponses = tripsToRefresh.size
            myTripUseCaseProvider.refreshTrips(tripsToRefresh).collect { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        refreshedTrips.add(response.data?.pnr.orEmpty())
                        noOfResponses -= 1
                        if (noOfResponses == 0) updateState()
                    }

                    else -> {
                        noOfResponses -= 1
                        if (noOfResponses == 0) updateState()
                    }
                }
            }
        }
    }
}
