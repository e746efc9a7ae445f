package app.mytrip.usecase

import app.mytrip.domain.MyTripUseCaseProvider
import app.util.TripStatus
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServicesTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.JourneyElements
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripResponsePayload
import com.solvotia.airindia.ui.features.mytrip.core.models.TotalFareTable
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.google.gson.Gson

// Maps a refreshed trip payload into trip data, covering bounds, legs, fares, seats and the trip's own summary.
class MyTripUseCase : MyTripUseCaseProvider {




    /**
     * Converts a RefreshTripResponsePayload into TripsData
     * Returns TripsData with success status or invalid status if parsing fails
     */
    fun mapToTripsData(payload: RefreshTripResponsePayload): TripsData {
        val tripId = payload.data?.id ?: ""
        val flightsMap = payload.dictionaries?.flight
        val boundResponse = payload.data?.air?.bounds
        val location = payload.dictionaries?.location
        val aircraft = payload.dictionaries?.aircraft
        val travelerResponse = payload.data?.travelers
        val travelDocuments = payload.data?.travelDocuments
        val totalPrices = payload.data?.air?.prices?.totalPrices?.firstOrNull()
        val bookingStatus = payload.data?.contacts
        val receivedSeats = payload.data?.seats
        val currencyData = payload.dictionaries?.currency

        // The invalid result still carries the tripId, so a rejected booking can be matched back
        // to the request.
        val invalidTripsData = TripsData(
            null,
            null,
            null,
            null,
            null,
            arrayListOf(),
            arrayListOf(),
            null,
            tripId,
            TripStatus.INVALID
        )
        // Bounds, flights, locations, aircraft and travelers are all required. If any is null or
        // empty, the trip is rejected before any mapping starts.
        if (boundResponse.isNullOrEmpty() || flightsMap.isNullOrEmpty() || location.isNullOrEmpty() || aircraft.isNullOrEmpty() || travelerResponse.isNullOrEmpty()) {
            return invalidTripsData
        }
        var pnrCreated = false
        // Each traveler must hold an eticket document. Otherwise any TIME special service request
        // on the booking marks it as PNR-created. If neither holds, the whole trip is rejected.
        // The TIME check does not depend on the traveler, so one such request covers every
        // traveler without an eticket.
        travelerResponse.forEach { traveler ->
            if (travelDocuments?.any { it.travelerIds?.contains(traveler.id) == true && it.documentType == "eticket" } == true) {
                // Do nothing
            } else if (payload.data?.specialServiceRequests?.any {
                    it.code.equals(
                        "TIME",
                        true
                    )
                } == true
            ) {
                pnrCreated = true
            } else {
                return invalidTripsData
            }
        }
        val bounds: ArrayList<Bounds> = arrayListOf()
        val legs: ArrayList<Legs> = arrayListOf()
        var responseString: String? = null
        // If serialization throws, responseString stays null and the trip is still built without
        // its JSON copy.
        try {
            responseString = Gson().toJson(payload)
        } catch (e: Exception) {
            // the trip is kept without its JSON copy
        }
        boundResponse.forEach { bound ->
            val bDepartureDate =
                flightsMap[bound.flights?.firstOrNull()?.id]?.departure?.dateTime ?: ""
            val bArrivalDate = flightsMap[bound.flights?.lastOrNull()?.id]?.arrival?.dateTime ?: ""
            // A bound takes its dates from its first and last flight. If either date is missing,
            // the whole trip is rejected rather than saved with a partial bound.
            if (bDepartureDate.isEmpty() || bArrivalDate.isEmpty())
                return invalidTripsData
            val boundsData = Bounds(
                origin = bound.originLocationCode ?: "",
                originName = try {
                    // The name is resolved in order: the location's own city name, then the city
                    // entry reached through its cityCode, then the raw code, then an empty string.
                    location[bound.originLocationCode]?.cityName
                        ?: location[location[bound.originLocationCode]?.cityCode]?.cityName
                        ?: bound.originLocationCode
                        ?: ""
                } catch (e: Exception) {
                    bound.originLocationCode
                } ?: "",
                originDateTime = DateUtils.convertToUtc(
                    flightsMap[bound.flights?.firstOrNull()?.id]?.departure?.dateTime ?: ""
                ),
                originLocalTime = DateUtils.convertToLocalTime(bDepartureDate),
                destination = bound.destinationLocationCode ?: "",
                destinationName = try {
                    location[bound.destinationLocationCode]?.cityName
                        ?: location[location[bound.destinationLocationCode]?.cityCode]?.cityName
                        ?: bound.destinationLocationCode
                        ?: ""
                } catch (e: Exception) {
                    bound.destinationLocationCode
                } ?: "",
                destinationDateTime = DateUtils.convertToUtc(bArrivalDate),
                destinationLocalTime = DateUtils.convertToLocalTime(bArrivalDate),
                duration = bound.duration ?: 0,
                bookingId = tripId,
                airBoundId = bound.airBoundId ?: ""
            )
            bounds.add(boundsData)
            // Every flight in the bound becomes a leg. A leg with a missing departure or arrival
            // time rejects the whole trip.
            bound.flights.forEach { flight ->
                val fDepartureDate = flightsMap[flight.id]?.departure?.dateTime ?: ""
                val fArrivalDate = flightsMap[flight.id]?.arrival?.dateTime ?: ""
                if (fDepartureDate.isEmpty() || fArrivalDate.isEmpty()) {
                    return invalidTripsData
                }
                val arrival = flightsMap[flight.id]?.arrival?.locationCode
                val lArrivalCity = try {
                    location[arrival]?.cityName
                        ?: location[location[arrival]?.cityCode]?.cityName
                        ?: arrival
                        ?: ""
                } catch (e: Exception) {
                    arrival
                }
                val departure = flightsMap[flight.id]?.departure?.locationCode
                val lDepartureCity = try {
                    location[departure]?.cityName
                        ?: location[location[departure]?.cityCode]?.cityName
                        ?: departure
                        ?: ""
                } catch (e: Exception) {
                    departure
                }
                val legData = Legs(
                    origin = departure ?: "",
                    originName = lDepartureCity,
                    originLocalTime = DateUtils.convertToLocalTime(fDepartureDate),
                    originDateTime = DateUtils.convertToUtc(fDepartureDate),

                    destination = flightsMap[flight.id]?.arrival?.locationCode ?: "",
                    destinationName = lArrivalCity,
                    destinationLocalTime = DateUtils.convertToLocalTime(fArrivalDate),
                    destinationDateTime = DateUtils.convertToUtc(fArrivalDate),

                    flightNumber = flightsMap[flight.id]?.marketingFlightNumber ?: "",
                    carrierCode = flightsMap[flight.id]?.marketingAirlineCode ?: "",
                    duration = flightsMap[flight.id]?.duration ?: "",
                    originTerminal = flightsMap[flight.id]?.departure?.terminal,
                    operatingCarrier = flightsMap[flight.id]?.operatingAirlineCode,
                    operatingFlightNumber = flightsMap[flight.id]?.operatingAirlineFlightNumber,
                    arrivalTerminal = flightsMap[flight.id]?.arrival?.terminal,
                    aircraft = aircraft[flightsMap[flight.id]?.aircraftCode] ?: "",
                    travelerIds = travelerResponse.map {
                        // Every leg lists every traveler on the booking. A traveler without an id
                        // becomes an empty string here.
                        it.id ?: ""
                    },
                    flightId = flight.id ?: "",
                    airBoundId = bound.airBoundId ?: "",
                    bookingId = tripId,
                    cabinType = flight.cabin,
                    destinationAirportName = location[arrival]?.airportName ?: "",
                    originAirportName = location[departure]?.airportName ?: "",
                    flightStatusCode = flight.statusCode ?: "",
                    flightStatusCodeValue = flightsMap[flight.id]?.flightStatus,
                )
                legs.add(legData)
            }
        }

        // Validation runs only after all bounds and legs are built. One invalid entry discards the
        // whole trip, not just that entry.
        bounds.forEach { bound ->
            val isValid = bound.isValid()
            if (!isValid)
                return invalidTripsData
        }
        legs.forEach { leg ->
            val isValidLeg = leg.isValid()
            if (!isValidLeg)
                return invalidTripsData
        }

        val pax = buildPaxTable(
            travelerResponse,
            travelDocuments,
            tripId,
            bookingStatus
        )
        // A PNR-created booking holds travelers without an eticket, so those passengers go through
        // the time-to-think check instead of the full one.
        pax.forEach { pax ->
            val isValid = if (pnrCreated) {
                (pax.isValidTimeToThink())
            } else {
                (pax.isValid())
            }
            if (!isValid) return invalidTripsData
        }

        // Only services with a positive total and a non-blank currency count as ancillaries. The
        // summed total is labelled with the first ancillary's currency.
        val ancillaires = travelDocuments?.filter {
            it.documentType == "services" &&
                    (it.price?.total ?: 0) > 0 && (!it.price?.currencyCode.isNullOrBlank())
        }
        val ancillaryTotal = ancillaires?.sumOf { it.price?.total ?: 0 } ?: 0
        val ancillaryCurrency = ancillaires?.firstOrNull()?.price?.currencyCode

        val prices = arrayListOf<TotalFareTable>()
        // A fare row is kept only if it is valid. A missing currency entry formats the amount with
        // 0 decimal places.
        val baseFare = TotalFareTable(
            0,
            tripId,
            totalPrices?.base?.value?.toString() ?: "",
            "base",
            totalPrices?.base?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.base?.value ?: 0,
                currencyData?.get(totalPrices?.base?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.base?.currencyCode)?.decimalPlaces ?: ""
        )
        if (baseFare.isValid()) {
            prices.add(baseFare)
        }
        val fullTotal = TotalFareTable(
            0,
            tripId,
            totalPrices?.total?.value?.toString() ?: "",
            "total",
            totalPrices?.total?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.total?.value ?: 0,
                currencyData?.get(totalPrices?.total?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.total?.currencyCode)?.decimalPlaces ?: ""
        )
        if (fullTotal.isValid()) {
            prices.add(fullTotal)
        }
        val taxes = TotalFareTable(
            0,
            tripId,
            totalPrices?.totalTaxes?.value?.toString() ?: "",
            "totalTaxes",
            totalPrices?.totalTaxes?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.totalTaxes?.value ?: 0,
                currencyData?.get(totalPrices?.totalTaxes?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.totalTaxes?.currencyCode)?.decimalPlaces ?: ""
        )
        if (taxes.isValid()) {
            prices.add(taxes)
        }
        // The additional-services row exists only when at least one priced ancillary has a
        // currency.
        val servicePrice = if (!ancillaryCurrency.isNullOrBlank()) {
            TotalFareTable(
                0,
                tripId,
                ancillaryTotal.toString(),
                "additionalServices",
                ancillaryCurrency,
                formatScaledValue(
                    ancillaryTotal,
                    currencyData?.get(ancillaryCurrency)?.decimalPlaces?.toInt() ?: 0
                ),
                currencyData?.get(ancillaryCurrency)?.decimalPlaces ?: ""
            )
        } else null
        if (servicePrice?.isValid() == true)
            prices.add(servicePrice)

        val fees = TotalFareTable(
            0,
            tripId,
            totalPrices?.totalFees?.value?.toString() ?: "",
            "totalFees",
            totalPrices?.totalFees?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.totalFees?.value ?: 0,
                currencyData?.get(totalPrices?.totalFees?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.totalFees?.currencyCode)?.decimalPlaces ?: ""
        )
        if (fees.isValid()) {
            prices.add(fees)
        }

        // Only rows that already passed isValid were added to prices.
        prices.forEach { price ->
            val isValidPrice = price.isValid()
            if (!isValidPrice)
                return invalidTripsData
        }

        val seats = arrayListOf<AdditionalServicesTable>()
        // Each seat entry uses only its first seat selection and its first total price. Seats that
        // fail isValidForSeat are dropped without rejecting the trip.
        receivedSeats?.forEach { seat ->
            val seat = AdditionalServicesTable(
                bookingId = tripId,
                flightId = seat.flightId,
                travelerId = seat.seatSelections?.firstOrNull()?.travelerId ?: "",
                totalAmount = seat.prices?.totalPrices?.firstOrNull()?.total?.value?.toString() ?: "",
                price = seat.prices?.totalPrices?.firstOrNull()?.total?.value?.let {
                    formatScaledValue(
                        it,
                        currencyData?.get(
                            seat.prices?.totalPrices?.firstOrNull()?.total?.currencyCode
                        )?.decimalPlaces?.toInt() ?: 0
                    )
                },
                decimal = currencyData?.get(
                    seat.prices?.totalPrices?.firstOrNull()?.total?.currencyCode
                )?.decimalPlaces ?: "",
                currency = seat.prices?.totalPrices?.firstOrNull()?.total?.currencyCode ?: "",
                type = "seats",
                seatCode = seat.seatSelections?.firstOrNull()?.seatNumber ?: "",
            )
            if (seat.isValidForSeat()) {
                seats.add(seat)
            }
        }

        // An expiry applies only to PNR-created bookings. When present, it is reformatted from
        // yyyyMMddHHmmss to an ISO-style UTC string.
        val expiryDate = if (pnrCreated) {
            payload.data?.expirationDateTime
        } else null
        val expireDateTime = if (pnrCreated && !expiryDate.isNullOrBlank()) {
            DateUtils.convertTimestampToString(
                expiryDate,
                "yyyyMMddHHmmss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        } else null
        // The last name comes from the first adult passenger, decrypted. If that yields null, the
        // first traveler's plain last name from the payload is used instead. The result is then
        // encrypted again before it is stored.
        val adultPax = pax.find { it.passengerType == "ADT" }
        val lastName = AIUtils.decryptStringAESWithGCM(adultPax?.lastName)
            ?: payload.data?.travelers?.firstOrNull()?.names?.firstOrNull()?.lastName ?: ""
        val encryptedLastName = AIUtils.getEncryptedString(lastName) ?: ""
        // If filtering finds no active bounds result, the trip type is worked out from all bounds.
        val notFlightBoundData = filterActiveBounds(bounds, legs)
        val tripType = getTripType(notFlightBoundData ?: bounds)
        val tripData = MyTrips(
            bookingRefId = tripId,
            lastName = encryptedLastName,
            tripType = tripType,
            brandedFareAncillariesJson = responseString,
            departureDate = DateUtils.convertTimestampToString(
                payload.data?.lastModificationDateTime ?: "",
                "yyyyMMddHHmmss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ),
            tripStatus = payload.dictionaries?.bookingStatus?.keys?.firstOrNull() ?: "",
            pointOfSaleId = payload.data?.creationPointOfSale?.pointOfSaleId,
            isPnrCreated = pnrCreated,
            isTimeToThink = pnrCreated && expiryDate.isNullOrBlank(),
            expireDateTime = expireDateTime,
        )
        // The trip summary is checked last. Failing it discards everything mapped so far.
        val isValidTrip = tripData.isValid()
        if (!isValidTrip)
            return invalidTripsData
        // Journey elements are always returned empty from this mapping.
        val journeyElements: ArrayList<JourneyElements> = arrayListOf()
        return TripsData(
            tripData,
            bounds,
            legs,
            pax,
            prices,
            journeyElements,
            arrayListOf(),
            seats,
            tripId,
            TripStatus.SUCCESS
        )
    }




}
