/*
 * Keeps the baggage tracker screen's state and runs its lookups. `uiState` holds the editable
 * form: the bag tag set, scanned tags, flight and PNR fields, and the tab choice.
 * `journeyPickerFlow` carries a loading, success or error `Resource` for a PNR lookup.
 * `getBaggageDetails` sends PNR requests to that flow, and sends tag requests to group creation,
 * whose id goes back through a callback on the main thread. Background work runs on a private IO
 * scope, which is cancelled only in `onCleared`.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import android.app.Application
import androidx.lifecycle.ViewModel
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerJourneyPickerData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getActiveBounds
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPerformCleanUseCase
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.BaggageTrackerAddBaggageDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerUIState
import app.datastore.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider

class BaggageTrackerViewModel(
    private val application: Application,
    private val aiDataStore: PreferenceStore,
    private val appUseCaseProvider: AppUseCaseProvider,
    private val baggageTrackerCleanUpUseCase: BaggageTrackerPerformCleanUseCase,
    private val baggageTrackerPNRBaggageDetailsUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    internal val baggageTrackerCreateTagGroupUseCase: BaggageTrackerCreateTagGroupUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BaggageTrackerUIState())
    val uiState: StateFlow<BaggageTrackerUIState> = _uiState

    private val _journeyPickerFlow = MutableStateFlow<Resource<BaggageTrackerJourneyPickerData>?>(null)
    val journeyPickerFlow = _journeyPickerFlow.asStateFlow()

    /**
     * A `SupervisorJob` stops one failed launch from cancelling its sibling launches. The scope is
     * separate from `viewModelScope`, so `onCleared` must cancel it by hand.
     */
    private val viewModelSupervisorJobForIO = SupervisorJob()
    private val ioCoroutineScope = CoroutineScope(Dispatchers.IO + viewModelSupervisorJobForIO)

    init {
        resetJourneyPickerFlow()
        // Clean-up is launched without waiting, so `init` finishes before old data is removed.
        deleteOldData()
        _uiState.update {
            it.copy(
                initialScannerIntroShown = aiDataStore.isInitialScannerIntroShown
            )
        }
    }

    private fun deleteOldData() {
        ioCoroutineScope.launch {
            baggageTrackerCleanUpUseCase.execute(Unit)
        }
    }

    /**
     * Works as both getter and setter. A null argument only reads the stored flag, and a non-null
     * argument writes it first. Either way, the value returned comes from the store.
     */
    fun initialScannerIntroShown(initialScannerIntroShown: Boolean? = null): Boolean {
        initialScannerIntroShown?.let {
            aiDataStore.isInitialScannerIntroShown = it
        }
        return aiDataStore.isInitialScannerIntroShown
    }

    /**
     * Clears the flow to null and hands the value it held to the callback. This lets a caller
     * consume one result without seeing it again on the next collection.
     */
    fun resetJourneyPickerFlow(prevValue: ((Resource<BaggageTrackerJourneyPickerData>?) -> Unit)? = null) {
        val temp = _journeyPickerFlow.value
        _journeyPickerFlow.value = null
        prevValue?.invoke(temp)
    }

    fun setBaggageTrackerUIState(baggageTrackerUIState: BaggageTrackerUIState) {
        _uiState.value = baggageTrackerUIState
    }

    fun updateBaggageTrackerUIState(baggageTrackerUIState: BaggageTrackerUIState) {
        _uiState.value = baggageTrackerUIState
    }

    fun updateBagTagOrPnrChanged(isBagTagSelected: Boolean) {
        _uiState.update { it.copy(isBagTagSelected = isBagTagSelected) }
    }

    /**
     * Drops the tag from both `baggageTagList` and `scannedBagTags`, so a deleted tag is no longer
     * shown as scanned.
     */
    fun deleteScannedBarcode(bagTag: String) {
        val updatedBaggageTagList = _uiState.value.baggageTagList.toMutableSet()
        updatedBaggageTagList.remove(bagTag)
        _uiState.update { it.copy(baggageTagList = updatedBaggageTagList, scannedBagTags = (it.scannedBagTags - bagTag).toMutableSet()) }
    }

    /**
     * Incoming tags are inserted first and existing ones are appended after them. A
     * `LinkedHashSet` keeps the first position of any duplicate, so existing {A,B} plus incoming
     * {C,A} gives {C,A,B}.
     */
    fun updateBagTagItems(bagTags: Set<String>) {
        val tags = LinkedHashSet<String>()
        tags.addAll(bagTags)
        _uiState.update {
            tags.addAll(it.baggageTagList)
            it.copy(baggageTagList = tags)
        }
    }

    /**
     * `position` indexes the set's iteration order. A position at or past the end leaves the state
     * unchanged.
     */
    fun onDeleteBagTagItems(position: Int) {
        val tags = ArrayList<String>()
        tags.addAll(_uiState.value.baggageTagList.toList())
        if (tags.size > position) {
            val removed = tags.removeAt(position)
            _uiState.update {
                it.copy(baggageTagList = tags.toMutableSet(), scannedBagTags = (it.scannedBagTags - removed).toMutableSet())
            }
        }
    }

    /**
     * The edited tag is re-added, so it moves to the end of the set's order. If `newBagTag`
     * already exists, the set shrinks by one. The new value is not marked as scanned.
     */
    fun editBagTagItems(oldBagTag: String, newBagTag: String) {
        _uiState.update {
            val tags = it.baggageTagList.toMutableSet()
            tags.remove(oldBagTag)
            tags.add(newBagTag)
            it.copy(baggageTagList = tags, scannedBagTags = (it.scannedBagTags - oldBagTag).toMutableSet())
        }
    }

    /**
     * Always sets the flag to false, whatever its current value.
     */
    fun updateEnterManually() {
        _uiState.update {
            it.copy(isEnterManuallySelected = false)
        }
    }

    fun clearFlightNumberField() {
        ioCoroutineScope.launch {
            // Waits one second on the IO scope before blanking `flightNumber`. The clear is
            // skipped if the ViewModel is cleared first.
            delay(1000)
            _uiState.update {
                it.copy(
                    flightNumber = ""
                )
            }
        }
    }

    /**
     * Launches and returns at once. Callers never get the outcome from this call; it arrives only
     * through `journeyPickerFlow`.
     */
    private suspend fun getPnrBaggageDetails(
        request: GetPnrBaggageDetailsRequest,
    ) {
        ioCoroutineScope.launch {
            // Loading is published before the request. If the use case returns null, no later
            // branch runs and the flow stays in loading.
            _journeyPickerFlow.value = Resource.loading(null)
            baggageTrackerPNRBaggageDetailsUseCase.execute(request)?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A success with no data is reported as an error with the no-bags message.
                        if (it.data == null) {
                            _journeyPickerFlow.value =
                                Resource.error(application.getString(R.string.baggage_scan_no_bags_found_body_text), null)
                            return@launch
                        }
                        // Only active bounds are offered. If filtering leaves none, the failure
                        // message is shown instead of an empty picker.
                        val filteredBags = it.data.bounds.getActiveBounds()
                        if (filteredBags.isEmpty()) {
                            _journeyPickerFlow.value =
                                Resource.error(application.getString(R.string.baggage_tracker_opening_bags_failure_initial_description), null)
                            return@launch
                        }
                        // The PNR and last name come from the request, because the response is not
                        // used for them.
                        _journeyPickerFlow.value = Resource.success(
                            BaggageTrackerJourneyPickerData(
                                showJourneyPicker = true,
                                pnrNumber = request.pnr,
                                lastName = request.lastName,
                                bounds = filteredBags
                            )
                        )
                    }

                    Status.LOADING -> {
                        _journeyPickerFlow.value = Resource.loading(null)
                    }

                    Status.ERROR -> {
                        // Uses the use case's message when present, otherwise the no-bags text.
                        _journeyPickerFlow.emit(
                            Resource.error(it.message ?: application.getString(R.string.baggage_scan_no_bags_found_body_text), null)
                        )
                    }
                }
            }
        }
    }

    fun updateArguments(args: BaggageTrackerAddBaggageDestination.Args) {
        // Arguments are applied only once per state. `reset` keeps `isArgsUpdated`, so they are
        // not re-applied after a reset either.
        if (_uiState.value.isArgsUpdated) return
        // The copy's fields are mutated inside `also`, and only non-null arguments overwrite them.
        // `departureDate` is converted to `Long`.
        _uiState.update { shown -> shown.copy().also {
            args.tags?.let { item -> it.baggageTagList = item.toMutableSet() }
            args.flightNumber?.let { item -> it.flightNumber = item }
            args.departureDate?.let { item -> it.departureDate = item.toLong() }
            args.pnr?.let { item -> it.pnrNumber = item }
            args.lastName?.let { item -> it.lastName = item }
            // Selects tab 1 when both PNR and last name are non-empty, whether they came from the
            // arguments or from earlier state. A PNR with an empty last name leaves the tab as it
            // was.
            if (it.pnrNumber.isNotEmpty() && it.lastName.isNotEmpty()) {
                it.selectedTabIndexInAddBaggageFlowPage = 1
            }
            it.isArgsUpdated = true
        } }
    }

    /**
     * Builds a fresh state but keeps the stored intro flag and `isArgsUpdated`.
     */
    fun reset() {
        _uiState.update {
            BaggageTrackerUIState(
                initialScannerIntroShown = aiDataStore.isInitialScannerIntroShown,
                isArgsUpdated = it.isArgsUpdated
            )
        }
    }

    /**
     * `gotoDetailsPage` is called only in the tag branch, with the created group's id. PNR
     * requests report through `journeyPickerFlow` instead.
     */
    fun getBaggageDetails(
        baggageTrackerRequest: BaggageTrackerRequest,
        gotoDetailsPage: (String) -> Unit = {},
    ) {
        ioCoroutineScope.launch {
            when (baggageTrackerRequest) {
                is BaggageTrackerRequest.WithPNR -> {
                    val request = GetPnrBaggageDetailsRequest(
                        pnr = baggageTrackerRequest.pnrReference,
                        lastName = baggageTrackerRequest.lastName,
                    )
                    getPnrBaggageDetails(request)
                }

                is BaggageTrackerRequest.WithTags -> {
                    val request = CreateNewTagGroupRequest(
                        carrierCode = baggageTrackerRequest.carrierCode,
                        flightNumber = baggageTrackerRequest.flightNumber,
                        departureDate = baggageTrackerRequest.departureDate,
                        bagTagsList = baggageTrackerRequest.baggageTags
                    )
                    val createBagTagGroupResDataModel: CreateNewGroupResult =
                        baggageTrackerCreateTagGroupUseCase.execute(request)

                    // Switches to `Dispatchers.Main` so the navigation callback runs on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        gotoDetailsPage(createBagTagGroupResDataModel.groupId)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // IO jobs are cancelled before the state is reset, so a running launch cannot write into
        // the state after `reset`.
        viewModelSupervisorJobForIO.cancel()
        reset()
        super.onCleared()
    }
}
