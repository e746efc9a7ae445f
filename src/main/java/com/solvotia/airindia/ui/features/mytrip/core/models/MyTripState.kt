/*
 * Holds the mutable screen state for trip listings, trip check-in routing and the add-trip lookup,
 * mixing Compose snapshot collections with plain fields.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.mytrip.interactor.BackNavRoute
import app.mytrip.interactor.MyTripCheckInRoute

/**
 * Every field has a default, so an empty instance can be built and then changed in place. Element
 * changes in the snapshot list and map notify Compose readers, but reassigning a plain var does
 * not.
 */
data class MyTripState(
    var upcomingData: SnapshotStateList<MyTripCardData>? = null,
    var pastData: SnapshotStateList<MyTripCardData>? = null,
    var isError: Boolean = false,
    var isLoading: Boolean = false,
    var loadingMap: SnapshotStateMap<String, Boolean> = SnapshotStateMap(),
    var route: MyTripCheckInRoute = MyTripCheckInRoute.MY_TRIPS,
    var data: Any? = null,
    var pnr: String? = "",
    var lastName: String? = "",
    var isAddTripLoading: Boolean = false,
    var externalNavigation: BackNavRoute? = null,
    var externalData: Any? = null,
    var loyaltyLastName: String? = null,
    var connectivityVisibility: Boolean = true,
    var selectedPage: Int = 0,
    var qualtricsSurveyUrl: String? = null,
    var customTripDataNew: List<CustomTripDataNew>? = null,
    var isTripDataLoading: Boolean = false,
    var isErrorTripApi: Boolean = false,
    var isScanEnabled: Boolean = false
) {
    // Instances compare by identity, not by their fields.
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * The identity-based hash matches equals, so copy() always yields an unequal instance, even
     * when its fields match.
     */
    override fun hashCode(): Int = super.hashCode()
}
