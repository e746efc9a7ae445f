package com.solvotia.airindia.ui.features.calmeNo.presentation.state

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.google.android.gms.maps.model.LatLng

/**
 * Every field has a default, so CaltaRixUIState() is the idle state with no loading, no error
 * and no data; the nullable fields stay null until results arrive.
 */
data class CaltaRixUIState(
    var isLoading: Boolean = false,
    var isError: Boolean = false,
    var getFlightRoutePosition: ArrayList<LatLng>? = null,
    var trackingFlightData: FlightStatusUIData? = null,
    var bottomSheetStatusValue: Int = 0,
    var departedAirportDetails:AirportDetails? = null,
    var arrivalAirportDetails:AirportDetails? = null,
    var caltaRixUIData: CaltaRixUIData? = null,
    var lastUpdated: String? = null
)
