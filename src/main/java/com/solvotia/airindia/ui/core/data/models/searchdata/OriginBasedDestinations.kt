/*
 * Pairs one origin airport code with its nullable destination list and a numeric last-updated
 * time.
 */
package com.solvotia.airindia.ui.core.data.models.searchdata

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.OriginBasedDestinationsData

data class OriginBasedDestinations(
    val originAirportCode: String,
    val destinationData: List<OriginBasedDestinationsData>?,
    val lastUpdatedTime: Long
)
