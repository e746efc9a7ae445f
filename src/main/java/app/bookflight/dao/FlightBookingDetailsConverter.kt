package app.bookflight.dao

import com.google.gson.Gson
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.google.gson.reflect.TypeToken

class FlightBookingDetailsConverter {
    @JvmField val gson = Gson()

    // Airport List Conversion
    fun fromJsonToAirportList(value: String?): ArrayList<Pair<AirportDetails?, AirportDetails?>>? {
        // A null input gives null, not an empty list.
        return value?.let {
            // Each Pair is read back as a map keyed "first" and "second" holding airports; a missing
            // key yields a null element.
            val listType = object : TypeToken<List<Map<String, AirportDetails?>>>() {}.type
            val pairList: List<Map<String, AirportDetails?>> = gson.fromJson(it, listType)
            pairList.map { pair ->
                Pair(
                    pair["first"],
                    pair["second"]
                )
            } as ArrayList<Pair<AirportDetails?, AirportDetails?>>
        }
    }

    // Selected Dates Conversion
    fun fromJsonToSelectedDates(value: String?): ArrayList<Pair<Long?, Long?>>? {
        return value?.let {
            // Gson reads JSON numbers as Double here, so toLong truncates, e.g. 1.7E12 becomes
            // 1700000000000.
            val listType = object : TypeToken<List<Map<String, Double?>>>() {}.type
            val pairList: List<Map<String, Double?>> = gson.fromJson(it, listType)
            pairList.map { pair ->
                Pair(
                    pair["first"]?.toLong(),
                    pair["second"]?.toLong()
                )
            } as ArrayList<Pair<Long?, Long?>>
        }
    }

}
