package com.solvotia.airindia.ui.features.baggagetracker.presentation.state

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData

/**
 * Purpose - To store the searched baggage data and its loading state
 *
 * @param data Baggage tracker UI data
 * @param isRoutesAreLoading To check if route data is fetching
 **/
data class BaggageTrackerListingState(
    val loadingStatus: Resource<Unit> = Resource.loading(null),
    val data: BaggageTrackerUIData? = null,
    val isRoutesAreLoading: Boolean = false,
    var selectedTagRefreshed: BaggageTrackerTag? = null
)
