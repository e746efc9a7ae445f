/*
 * Keeps the listing screen's state for the one tag group whose id is passed through the assisted
 * factory. The suspending initialize marks the state as loading, fetches the group through the
 * group use case, and then publishes either the group data or an error status.
 * getTagGroupTagDetails then fetches a single tag in viewModelScope and splices it into the loaded
 * list. It changes the list only when the current data is TagData, which is what initialize
 * stores. setState overwrites the whole state, and every write goes through _uiState.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.toBaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerListingState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BaggageTrackerTagListingViewModel @AssistedInject constructor(
    @Assisted val tagGroupId: String,
    private val tagGroupDataUseCase: BaggageTrackerTagGroupDetailsUseCase,
    private val tagDataUseCase: BaggageTrackerTagGroupTagDetailsUseCase,
) : ViewModel() {

    /**
     * Assisted injection: the caller supplies tagGroupId through create, and the dependency graph
     * supplies the two use cases.
     */
    @AssistedFactory
    interface Factory {
        fun create(tagGroupId: String): BaggageTrackerTagListingViewModel
    }


    private var _uiState = MutableStateFlow(BaggageTrackerListingState())

    /**
     * This is the same flow typed as StateFlow, so collectors get the latest state at once and
     * read it without the mutable API.
     */
    val uiState: StateFlow<BaggageTrackerListingState> = _uiState

    /**
     * The caller must run this in a coroutine, because it suspends until the group fetch returns.
     * Loading is published before the await, so the screen can show progress in the meantime.
     */
    suspend fun initialize() {
        _uiState.update {
            it.copy(
                loadingStatus = Resource.loading(null)
            )
        }
        val data = tagGroupDataUseCase.execute(tagGroupId)
        // A null result is the only failure signal here. The error update copies the current
        // state, so any data already shown stays in place.
        if (data != null) {
            val uiData = BaggageTrackerUIData.TagData(data)

            _uiState.update {
                it.copy(
                    loadingStatus = Resource.success(Unit),
                    data = uiData
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    loadingStatus = Resource.error("", null),
                )
            }
        }
    }

    /**
     * The lambda ignores the current value, so this acts as a plain assignment that discards
     * whatever state was there.
     */
    fun setState(state: BaggageTrackerListingState) {
        _uiState.update { state }
    }

    /**
     * Returns at once and applies the result later. Each call launches its own coroutine, so
     * overlapping calls can finish in any order.
     */
    fun getTagGroupTagDetails(request: GetBagTagDetailsRequest, isRefreshCall: Boolean = false) {
        viewModelScope.launch {
            val resource = tagDataUseCase.execute(request)


            when (resource.status) {
                Status.LOADING -> {
                    _uiState.update { it.copy(isRoutesAreLoading = true) }

                }

                Status.ERROR -> {
                    _uiState.update { it.copy(isRoutesAreLoading = false) }

                }

                Status.SUCCESS -> {
                    // Tags are matched by tag number. For example, the list [A, B, C] with a
                    // request for B and a result B' becomes [A, B', C], and a null result gives
                    // [A, C].
                    _uiState.update { state ->
                        val updatedData = state.data?.let { data ->
                            when (data) {
                                is BaggageTrackerUIData.TagData -> {
                                    // Replace the matching tag with the refreshed one, dropping it if no data came back
                                    val updatedTagsList =
                                        data.tagData.tagsList.mapNotNull { tagData ->
                                            if (tagData.tag?.tag == request.tagNumber) {
                                                resource.data
                                            } else {
                                                tagData
                                            }
                                        }
                                    // A new TagData carries the new list, so the screen gets a
                                    // new state.
                                    data.copy(tagData = data.tagData.copy(tagsList = updatedTagsList))
                                }

                                else -> data
                            }
                        }
                        state.copy(
                            data = updatedData,
                            isRoutesAreLoading = false,
                        )
                    }

                    // Refresh calls make a second update that exposes the refreshed tag as
                    // selectedTagRefreshed. It is null when no data came back.
                    if (isRefreshCall) {
                        _uiState.update {
                            it.copy(
                                isRoutesAreLoading = false,
                                selectedTagRefreshed = resource.data?.toBaggageTrackerTag()
                            )
                        }
                    }
                }
            }

        }
    }
}
