/*
 * Models the trip widget's state as one of three serializable cases: loading, a trip to show, or
 * no upcoming trips with its own data.
 */
package com.solvotia.airindia.ui.features.widget.presentation.state

import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import com.solvotia.airindia.ui.features.widget.core.models.TripData
import kotlinx.serialization.Serializable

/**
 * Because it is sealed, a when expression over these cases needs no else branch.
 */
@Serializable
sealed interface WidgetState {

    @Serializable
    data class Available(
        val widgetInfo: TripData
    ) : WidgetState

    @Serializable
    object Loading : WidgetState

    @Serializable
    data class NoUpcomingTrips(
        val widgetInfo: NoTripData
    ) : WidgetState

}
