/*
 * Loads one bound's baggage details for a PNR and keeps the screen's state in a single StateFlow.
 * On creation, init calls initialize, which marks the state as loading, fetches bound details by
 * boundId and wraps them with pnr and lastname into PnrData. getPnrBagTagDetails can then fetch
 * one tag and swap it into every passenger's tag list inside that PnrData. On a refresh call it
 * also publishes the refreshed tag separately. setState lets the caller replace the whole state,
 * and the assisted values come in through Factory.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.toBaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerListingState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BaggageTrackerPNRListingViewModel @AssistedInject constructor(
    @Assisted("pnr") val pnr: String,
    @Assisted("lastname") val lastname: String,
    @Assisted("isFromMyTrip") val isFromMyTrip: Boolean,
    @Assisted("boundId") val boundId: String,
    private val pnrBaggageDetailsUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    private val pnrBoundDetailsUseCase: BaggageTrackerBoundDetailsUseCase,
    private val pnrTagRepository: BaggageTrackerPNRTagDetailsUseCase,

    ) : ViewModel() {
    private var getRouteAsFlowJob: Job? = null

    /**
     * Backing state for uiState; every change goes through update, so concurrent coroutines each
     * apply their change to the latest value.
     */
    private var _uiState = MutableStateFlow(
        BaggageTrackerListingState()
    )

    fun getPnrBagTagDetails(
        request: GetBagTagDetailsRequest,
        isRefreshCall: Boolean = false,
    ) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared and
        // its result is then never applied.
        viewModelScope.launch {
            val response = pnrTagRepository.execute(request)

            when (response.status) {
                Status.SUCCESS -> {
                    _uiState.update { state ->
                        state.copy(
                            data = when (val data = state.data) {
                                // Data is still null while initialize is pending or after it
                                // failed, so a tag result that arrives then is not stored in data.
                                null -> null
                                else -> {
                                    // Only PnrData holds boundData with passengers, so any other
                                    // kind of data is kept unchanged.
                                    if (data is BaggageTrackerUIData.PnrData) {
                                        // A new PnrData carries the refreshed tag, so the screen
                                        // gets a new state.
                                        data.copy(boundData = data.boundData.copy(paxList = data.boundData.paxList.map { paxData ->
                                            // Replace the matching tag with the refreshed one; drop it if no data came back
                                            paxData.copy(tags =
                                                paxData.tags.mapNotNull { tagData ->
                                                    if (tagData.tag?.tag == request.tagNumber) {
                                                        // Example: a passenger with tags [A, B] and
                                                        // request.tagNumber B gives [A, response.data], or
                                                        // just [A] when response.data is null.
                                                        response.data
                                                    } else {
                                                        tagData
                                                    }
                                                })
                                        }))
                                    } else data
                                }
                            }
                        )
                    }
                    // The refreshed tag is set in a second update after the list change, so a
                    // collector can briefly see the new list before selectedTagRefreshed changes;
                    // it becomes null when response.data is null.
                    if (isRefreshCall) {
                        _uiState.update {
                            it.copy(isRoutesAreLoading = false, selectedTagRefreshed = response.data?.toBaggageTrackerTag())
                        }
                    }
                }

                // Errors only clear the loading flag; the tag lists and the selected tag stay as
                // they were.
                Status.ERROR -> {
                    _uiState.update { it.copy(isRoutesAreLoading = false) }
                }

                // The routes loading flag is set here only when the use case reports LOADING
                // itself; the launch does not set it in advance.
                Status.LOADING -> {
                    _uiState.update { it.copy(isRoutesAreLoading = true) }
                }

                else -> {}
            }

        }

    }

    fun startListeningRoutesDB(tagId: String, isFromPnrFlow: Boolean) {
    }

    fun stopListeningRoutesDB() {
        getRouteAsFlowJob?.cancel()
    }

    /**
     * Read-only view of the backing state for the screen to collect.
     */
    val uiState: StateFlow<BaggageTrackerListingState>
        get() = _uiState

    init {
        initialize()
    }

    /**
     * The loading status is set before the coroutine starts, so collectors see loading before any
     * result arrives.
     */
    fun initialize() {
        _uiState.update {
            it.copy(
                loadingStatus = Resource.loading(null)
            )
        }

        viewModelScope.launch {
            val response = pnrBoundDetailsUseCase.execute(boundId)

            // A null result becomes an error status, and data keeps its previous value.
            if (response == null) {
                _uiState.update {
                    it.copy(
                        loadingStatus = Resource.error("", null),
                    )
                }
            } else {
                val data = BaggageTrackerUIData.PnrData(
                    pnr, lastname, response
                )
                _uiState.update {
                    it.copy(loadingStatus = Resource.success(Unit), data = data)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Replaces the whole state and ignores its current value, so changes made by concurrent
     * updates are lost.
     */
    fun setState(state: BaggageTrackerListingState) {
        _uiState.update { state }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(value = "pnr") pnr: String,
            @Assisted(value = "lastname") lastname: String,
            @Assisted(value = "isFromMyTrip") isFromMyTrip: Boolean,
            @Assisted(value = "boundId") boundId: String
        ): BaggageTrackerPNRListingViewModel
    }
}
