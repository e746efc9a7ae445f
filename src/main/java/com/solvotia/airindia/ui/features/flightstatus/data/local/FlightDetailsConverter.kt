/*
 * Room type converters that store each nested flight-status model as JSON text in a single column
 * and rebuild it on read. Writers serialise through AIUtils.toJson. Single-object readers go
 * through AIUtils.getDataClass, while the two list readers call Gson directly with a TypeToken.
 * Every converter maps null to null in both directions, so an absent value stays absent. Room
 * picks a converter by its parameter and return types, so each model needs one writer and one
 * reader here.
 */
package com.solvotia.airindia.ui.features.flightstatus.data.local

import androidx.room.TypeConverter
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Actual
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.DecodedResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Destination
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.ErrorMessage
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Estimated
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationsItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Message
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PrevFlight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Scheduled
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Time
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.TimeX
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Value
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The methods are instance members, so Room creates an instance of this class to call them, and
 * changing a model's fields changes how JSON already stored in rows is read back.
 */
class FlightDetailsConverter {
    @TypeConverter
    fun fromFlightListToString(list: List<Flight>?): String? {
        // Text written here must be JSON that the Gson reader below can turn back into a List of
        // Flight.
        return list?.let { AIUtils.toJson(it) }
    }

    @TypeConverter
    fun fromStringToListFlights(value: String?): List<Flight>? {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop;
        // without it Gson would build maps instead of Flight objects.
        val listType = object : TypeToken<List<Flight>>() {}.type
        // Reading "[]" yields an empty list, not null, and malformed text makes Gson throw rather
        // than return null.
        return value?.let { Gson().fromJson<List<Flight>>(it, listType) }
    }

    @TypeConverter
    fun fromJsonToData(value: String?): FlightData? {
        // This explicit null check does what the let form does elsewhere: a null column gives a
        // null FlightData without calling AIUtils.
        return if (value != null) {
            AIUtils.getDataClass(FlightData::class.java, value)
        } else {
            null
        }
    }

    @TypeConverter
    fun toJsonFromData(data: FlightData?): String? {
        return if (data != null) {
            AIUtils.toJson(data)
        } else {
            null
        }
    }

    // Destination
    @TypeConverter
    fun fromJsonToDestination(value: String?): Destination? {
        // For example, a stored Destination column reads back through AIUtils into a Destination,
        // while a NULL column returns null without any parsing.
        return value?.let { AIUtils.getDataClass(Destination::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromDestination(destination: Destination?): String? {
        return destination?.let { AIUtils.toJson(it) }
    }

    // ErrorMessage
    @TypeConverter
    fun fromJsonToErrorMessage(value: String?): ErrorMessage? {
        return value?.let { AIUtils.getDataClass(ErrorMessage::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromErrorMessage(message: ErrorMessage?): String? {
        return message?.let { AIUtils.toJson(it) }
    }

    // Actual
    @TypeConverter
    fun fromJsonToActual(value: String?): Actual? {
        return value?.let { AIUtils.getDataClass(Actual::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromActual(actual: Actual?): String? {
        return actual?.let { AIUtils.toJson(it) }
    }

    // Estimated
    @TypeConverter
    fun fromJsonToEstimated(value: String?): Estimated? {
        return value?.let { AIUtils.getDataClass(Estimated::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromEstimated(estimated: Estimated?): String? {
        return estimated?.let { AIUtils.toJson(it) }
    }

    // Flight
    @TypeConverter
    fun fromJsonToFlight(value: String?): Flight? {
        return value?.let { AIUtils.getDataClass(Flight::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromFlight(flight: Flight?): String? {
        return flight?.let { AIUtils.toJson(it) }
    }

    // Message
    @TypeConverter
    fun fromJsonToMessage(value: String?): Message? {
        return value?.let { AIUtils.getDataClass(Message::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromMessage(message: Message?): String? {
        return message?.let { AIUtils.toJson(it) }
    }

    // Origin
    @TypeConverter
    fun fromJsonToOrigin(value: String?): Origin? {
        return value?.let { AIUtils.getDataClass(Origin::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromOrigin(origin: Origin?): String? {
        return origin?.let { AIUtils.toJson(it) }
    }

    /**
     * This is the writer half of the LocationsItem pair, and its reader, toLocationsItemList
     * below, must parse what this produces.
     */
    @TypeConverter
    fun toJsonFromLocationsItem(value: List<LocationsItem>?): String? {
        return value?.let { AIUtils.toJson(it) }
    }

    @TypeConverter
    fun toLocationsItemList(locationsItemString: String?): List<LocationsItem>? {
        if (locationsItemString == null) {
            return null
        }
        // Same TypeToken reason as the Flight list: it keeps LocationsItem as the element type,
        // and malformed text makes Gson throw here too.
        val listType = object : TypeToken<List<LocationsItem>>() {}.type
        return Gson().fromJson(locationsItemString, listType)
    }

    // PrevFlight
    @TypeConverter
    fun fromJsonToPrevFlight(value: String?): PrevFlight? {
        return value?.let { AIUtils.getDataClass(PrevFlight::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromPrevFlight(prevFlight: PrevFlight?): String? {
        return prevFlight?.let { AIUtils.toJson(it) }
    }

    // TimeX
    @TypeConverter
    fun fromJsonToTimeX(value: String?): TimeX? {
        return value?.let { AIUtils.getDataClass(TimeX::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromTimeX(time: TimeX?): String? {
        return time?.let { AIUtils.toJson(it) }
    }

    // Scheduled
    @TypeConverter
    fun fromJsonToScheduled(value: String?): Scheduled? {
        return value?.let { AIUtils.getDataClass(Scheduled::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromScheduled(scheduled: Scheduled?): String? {
        return scheduled?.let { AIUtils.toJson(it) }
    }

    // Time
    @TypeConverter
    fun fromJsonToTime(value: String?): Time? {
        return value?.let { AIUtils.getDataClass(Time::class.java, it) }
    }

    /**
     * Shares its name with the TimeX writer above; Kotlin tells the two apart by parameter type
     * and Room also chooses by type, so both converters are used.
     */
    @TypeConverter
    fun toJsonFromTimeX(time: Time?): String? {
        return time?.let { AIUtils.toJson(it) }
    }

    // Value
    @TypeConverter
    fun fromJsonToValue(value: String?): Value? {
        return value?.let { AIUtils.getDataClass(Value::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromValue(value: Value?): String? {
        return value?.let { AIUtils.toJson(it) }
    }

    // DecodedResponse
    @TypeConverter
    fun fromJsonToDecodedResponse(value: String?): DecodedResponse? {
        // DecodedResponse is stored whole as one JSON string, like every other model here, so its
        // nested fields cannot be queried in SQL.
        return value?.let { AIUtils.getDataClass(DecodedResponse::class.java, it) }
    }

    @TypeConverter
    fun toJsonFromDecodedResponse(response: DecodedResponse?): String? {
        return response?.let { AIUtils.toJson(it) }
    }
}
