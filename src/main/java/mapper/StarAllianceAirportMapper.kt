package mapper

import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.features.quadetra.core.models.Airport

// Lounge-search airports as Star Alliance airports; entries without an airport code are dropped.
fun List<Airport?>.toStarAllianceAirportList(): List<StarAllianceAirportDetails> =
    mapNotNull { airport ->
        airport?.airportCode?.let { code ->
            StarAllianceAirportDetails(
                airportCity = airport.airportCity,
                airportCode = code,
                countryCode = airport.countryCode,
                countryName = airport.countryName,
                airportName = airport.airportName
            )
        }
    }
