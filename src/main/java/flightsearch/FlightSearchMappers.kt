package flightsearch

import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.FilterTypes
import com.bratano.aicomponents.filter.models.SubFilters
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.ixvaro.components.FlightSearchAirportListItemData
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapAirportDetails
import com.solvotia.airindia.ui.features.ixvaro.data.model.MapSearchResponse

/**
 * Formats a date range pair into a user-friendly string
 * @param date Pair of start and end timestamps in milliseconds
 * @param isConnectingFlight Whether the start date is formatted as yyyy-MM-dd instead of dd MMM
 * @return Formatted date range string or null if no dates
 */
fun formatDateRange(
    date: Pair<Long?, Long?>,
    isConnectingFlight: Boolean
): String? {
    val (start, end) = date
    // Returns null only when both ends are missing; a single missing end still yields text.
    if (date.first == null && date.second == null) return null
    var startText: String? = null
    if (start != null) {
        startText = DateUtils.getDateStringFromMillisecond(
            start,
            if (isConnectingFlight) "yyyy-MM-dd" else "dd MMM",
            false
        )
    }
    // The end date always uses dd MMM whatever isConnectingFlight is, e.g. "12 Mar - 15 Mar".
    return if (end != null) {
        "$startText - ${DateUtils.getDateStringFromMillisecond(end, "dd MMM", false)}"
    } else {
        // The guard above means start is set here, so this is the start text alone.
        startText
    }
}

/**
 * Formats a date range for short display format
 * @param date Pair of start and end timestamps in milliseconds
 * @return Formatted date range string or null if no dates
 */
fun formatDateRangeShort(date: Pair<Long?, Long?>): String? {
    // The short form always formats the start as dd MMM.
    return formatDateRange(date, false)
}

/**
 * Gets the class filter ID from selected class types
 */
fun getCabinClassFilterId(classType: List<ClassType?>): Long {
    // Falls back to 1 when no filter with id 2 exists.
    val airLineClassesFilter = toClassFilterTypes(classType).firstOrNull { it.id == 2L } ?: return 1L
    // The cast throws if subFilters is not a FilterType.List. The id comes from the "Cabin Class"
    // sub-filter of the first data entry, else 1.
    return (airLineClassesFilter.subFilters as FilterType.List)
        .data?.get(0)
        ?.subFilters?.firstOrNull { it.title == "Cabin Class" }?.id ?: 1L
}

/**
 * Converts ClassType list to FilterTypes
 */
fun toClassFilterTypes(list: List<ClassType?>?): List<FilterTypes> {
    val subFilters = mutableListOf<SubFilters>()
    list?.forEach {
        // Skips null entries and entries whose className is null or empty.
        if (it?.className.isNullOrEmpty())
            return@forEach
        // ECONOMY, compared after uppercasing, is always selected whatever its flag; other classes
        // keep their own selected value.
        subFilters +=
            SubFilters(
                it?.className?.uppercase(),
                isSelected = if (it?.className?.uppercase() == "ECONOMY") true else it?.selected,
                id = it?.classIndex?.toLong()
            )
    }
    // All sub-filters go into one FilterTypes entry, even when the input is null or empty.
    return listOf(
        FilterTypes(
            null,
            subFilters = subFilters
        )
    )
}

/**
 * Converts MapAirportDetails to FlightSearchAirportListItemData
 * This handles the mapping between API models and UI models; the currency symbol keeps its default
 */
fun MapAirportDetails.toListItemData(): FlightSearchAirportListItemData {
    // Null text fields become empty strings.
    return FlightSearchAirportListItemData(
        imageUrl = imageUrl ?: "",
        cityName = airportCity ?: "",
        airportCode = airportCode ?: "",
        airportName = airportName ?: "",
        fromDate = departureDate ?: "",
        toDate = arrivalDate ?: "",
        lowestAmount = price ?: "",
        isFavourite = isFavourite,
        currency = currency ?: ""
    )
}

/**
 * Converts a list of MapAirportDetails to a list of FlightSearchAirportListItemData
 * This is a convenience method for bulk conversions
 */
fun List<MapAirportDetails>.toListItemDataList(): ArrayList<FlightSearchAirportListItemData> {
    // Unlike toListItemData, this also copies currencySymbol.
    return map { detail ->
        FlightSearchAirportListItemData(
            imageUrl = detail.imageUrl ?: "",
            cityName = detail.airportCity ?: "",
            airportCode = detail.airportCode ?: "",
            airportName = detail.airportName ?: "",
            fromDate = detail.departureDate ?: "",
            toDate = detail.arrivalDate ?: "",
            lowestAmount = detail.price ?: "",
            isFavourite = detail.isFavourite,
            currency = detail.currency ?: "",
            currencySymbol = detail.currencySymbol
        )
    } as ArrayList<FlightSearchAirportListItemData>
}

/**
 * Converts MapSearchResponse to list of MapAirportDetails
 * This handles the full mapping from API response to detail models
 */
fun MapSearchResponse.toAirportDetailsList(): ArrayList<MapAirportDetails>? {
    // Returns null when data is null. Destination airportCode fills both of the first two fields,
    // missing coordinates become 0.0, and the favourite flag starts false.
    return data?.map { data ->
        MapAirportDetails(
            data.destination?.airportCode,
            data.destination?.airportCode,
            data.destination?.longitude ?: 0.0,
            data.destination?.latitude ?: 0.0,
            data.price?.total,
            false,
            data.destination?.airportCity,
            departureDate = data.departureDate,
            arrivalDate = data.returnDate,
            currency = data.price?.currency,
            currencySymbol = data.price?.currencySymbol
        )
    } as ArrayList<MapAirportDetails>?
}
