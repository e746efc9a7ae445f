/*
 * Converts Star Alliance airport records into AirportDetails, stores them as the overall airport
 * list, and flags the state as holding Star Alliance airports.
 */
package com.solvotia.airindia.ui.core.presentation

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.core.helper.Country
import kotlinx.coroutines.flow.update

internal suspend fun CoreViewModel.applyStarAllianceAirports(
    airportDetails: List<StarAllianceAirportDetails?>?,
    onlyDomesticFlights: Boolean?
) {
    val filteredAirportsList = airportDetails?.map {
        // Null records still become an AirportDetails with an empty code, so the length filter
        // below drops them along with code-less records.
        AirportDetails(
            airportCity = it?.airportCity,
            airportCode = it?.airportCode ?: "",
            countryCode = it?.countryCode,
            countryName = it?.countryName,
            airportName = it?.airportName,
            createdAt = it?.createdAt,
            latitude = it?.latitude,
            longitude = it?.longitude,
            publishedAt = it?.publishedAt,
            updatedAt = it?.updatedAt,
            isPopular = it?.isPopular,
            portraitImgUrl = it?.portraitImgUrl,
            landscapeImgUrl = it?.landscapeImgUrl,
            isFavourite = it?.isFavourite ?: false,
        )
    }?.filter { it.airportCode.length > 0 }
        ?.filter { if (onlyDomesticFlights == true) it.countryCode == Country.India.countryCode else true }


    // A null input stores a null list; with onlyDomesticFlights true only airports whose
    // countryCode equals Country.India's remain, while false or null keeps all.
    _uiState.update {
        it.copy(
            overAllAirportList = filteredAirportsList,
            isStarAllianceAirportDetails = true
        )
    }
}
