/*
 * Builds the My Bags screen state from two use-case flows, one for PNR bookings and one for
 * baggage tag groups. Any emission from either flow cancels the pending rebuild and starts a new
 * one. The rebuild reads a fresh snapshot of both flows with first(), fills two scratch lists,
 * sorts them newest first and publishes them in a single state update. Filter chips change only
 * the selected filter, and card deletions are passed straight to the delete use case.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.MyBaggageFilterEnum
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.atLeastOnePassengerHasOneBagTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.localCreatedTime
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Comparator
import androidx.lifecycle.ViewModel
import kotlin.collections.sortWith
import kotlin.comparisons.compareValues

class BaggageTrackerMyBagsViewModel(
    private val getAllPnrDataUseCase: BaggageTrackerMyBagsPNRUseCase,
    private val getAllTagDataUseCase: BaggageTrackerMyBagsTagUseCase,
    private val deleteDataUseCase: BaggageTrackerDeleteDataUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(BaggageTrackerMyBagsState.EMPTY)
    val uiState: StateFlow<BaggageTrackerMyBagsState> = _uiState.asStateFlow()

    /**
     * Scratch lists shared by the update helpers, which only append to them; they are published as
     * copies via toList so the state never holds these mutable instances.
     */
    private val pnrRecentList: MutableList<BaggageTrackerUIData> = mutableListOf()
    private val pnrMyTripsList: MutableList<BaggageTrackerUIData> = mutableListOf()

    private var pnrFlowJob: Job? = null
    private var tagFlowJob: Job? = null
    /**
     * Holds the one rebuild allowed at a time, so a newer emission from either flow replaces an
     * older rebuild that is still running.
     */
    private var dataUpdateJob: Job? = null

    fun initialize() {

        pnrFlowJob = viewModelScope.launch {
            getAllPnrDataUseCase.execute(Unit).collect {
                // Cancel any previous update job and start a new one
                dataUpdateJob?.cancel()
                // The emitted value is ignored because updateData re-reads both flows itself.
                dataUpdateJob = viewModelScope.launch {
                    updateData()
                }
            }
        }

        tagFlowJob = viewModelScope.launch {
            getAllTagDataUseCase.execute(Unit).collect {
                // Cancel any previous update job and start a new one
                dataUpdateJob?.cancel()
                dataUpdateJob = viewModelScope.launch {
                    updateData()
                }
            }
        }
    }

    private suspend fun updateData() {
        // The loader is shown only when both published lists are empty, so refreshing data that is
        // already on screen keeps it visible.
        _uiState.update {
            it.copy(
                myBaggageRecentList = it.myBaggageRecentList,
                myBaggageFromMyTripList = it.myBaggageFromMyTripList,
                isMyBagsListLoading = it.myBaggageRecentList.isEmpty() && it.myBaggageFromMyTripList.isEmpty()
            )
        }

        // Cleared first because updatePnrList and updateTagList append rather than replace.
        pnrRecentList.clear()
        pnrMyTripsList.clear()

        // PNR cards are added before tag cards, and sortData runs last so both sources are
        // interleaved by date.
        updatePnrList()
        updateTagList()
        sortData()

        _uiState.update {
            it.copy(
                myBaggageRecentList = pnrRecentList.toList(),
                myBaggageFromMyTripList = pnrMyTripsList.toList(),
                isMyBagsListLoading = false
            )
        }
    }

    private suspend fun updatePnrList() {
        val flow = getAllPnrDataUseCase.execute(Unit)
        val list = flow.first()

        for (pnrGroup in list) {
            val pnrNumber = pnrGroup.pnr.id
            // A booking without a last name contributes no cards at all.
            val lastName = pnrGroup.pnr.lastname ?: continue

            // Each bound becomes its own card, but only if a passenger on it has a bag tag; for
            // example, two bounds with tags on just one yield a single card.
            val filteredBounds = pnrGroup.bounds.mapNotNull { bound ->
                if (bound.atLeastOnePassengerHasOneBagTag())
                    BaggageTrackerUIData.PnrData(pnrNumber, lastName, bound)
                else null
            }

            // fromMyTrip decides the list; every tag card goes to the recent list.
            if (pnrGroup.pnr.fromMyTrip) {
                pnrMyTripsList.addAll(filteredBounds)
            } else {
                pnrRecentList.addAll(filteredBounds)
            }
        }
    }

    private suspend fun updateTagList() {
        val flow = getAllTagDataUseCase.execute(Unit)
        val list = flow.first()

        pnrRecentList.addAll(list.mapNotNull { tagGroup ->
            if (tagGroup.tagsList.any { it.tag?.validStatus == BaggageTrackerTagValidStatus.VALID })
                BaggageTrackerUIData.TagData(tagGroup)
            else null
        })
    }

    private suspend fun sortData() {

        // Newest created items first
        val sortComparator = Comparator<BaggageTrackerUIData> { item1, item2 ->
            val item1SortDate = item2.localCreatedTime
                ?.let { DateUtils.convertStringToDate(it, "yyyy-MM-dd HH:mm:ss") }
            val item2SortDate = item1.localCreatedTime
                ?.let { DateUtils.convertStringToDate(it, "yyyy-MM-dd HH:mm:ss") }
            // The items are swapped, so item2's date is compared against item1's and the result is
            // descending. Because compareValues ranks null below any date, an item without
            // localCreatedTime sorts after dated ones.
            compareValues(item1SortDate, item2SortDate)
        }

        // sortWith is stable, so items with equal dates keep their insertion order, with PNR cards
        // ahead of tag cards.
        pnrRecentList.sortWith(sortComparator)
        pnrMyTripsList.sortWith(sortComparator)
    }

    fun onDeleteMyBagsCardRequest(request: BaggageTrackerMyBagsCardDeleteRequest) {
        viewModelScope.launch {
            // No state change is made here; the lists change only when a data flow emits.
            deleteDataUseCase.execute(request)
        }
    }

    override fun onCleared() {
        dataUpdateJob?.cancel()
        pnrFlowJob?.cancel()
        tagFlowJob?.cancel()
        super.onCleared()
    }

    fun onFilterChipClick(filter: MyBaggageFilterEnum) {
        // Only the selected filter changes; the stored lists are left as they are.
        _uiState.update {
            it.copy(
                selectedEnumFilterForMyBaggage = filter
            )
        }
    }
}
