package com.solvotia.airindia.ui.features.quadetra.presentation

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeTripCard
import com.solvotia.airindia.ui.features.quadetra.core.models.detail.LoungeDetail
import com.solvotia.airindia.ui.features.quadetra.data.model.LoungeAmenity

/**
 * Holds the UI state of the lounge finder screens
 */
data class QuadeTraUIState(

    var nearestAirportList: List<AirportDetails>? = null,
    var loungeAirport: List<AirportDetails>? = null,
    var tripList: List<LoungeTripCard>? = null,

    var recentAirportList: List<AirportDetails>? = null,
    var selectedAirport: AirportDetails? = null,
    var loungeAmenity: LoungeAmenity? = null,
    var selectedLounge: LoungeDetail? = null,

    var route: QuadeTraRoute = QuadeTraRoute.LOUNGE_FINDER,
    var error: String? = null,
    var titleCode: String? = null,
    var isError: Boolean = false,
    var isLoading: Boolean = false,

    var loungeDetailsListPair: ArrayList<Pair<List<LoungeDetail>, String>>? = null,
    var allAirportList: List<AirportDetails>? = null,
    var selectedPage: Int = 0,
    var locationDenied: Int=0

)
