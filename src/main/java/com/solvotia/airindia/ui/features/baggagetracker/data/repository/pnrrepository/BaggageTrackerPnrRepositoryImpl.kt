/*
 * Fetches a PNR's baggage details from the remote service, writes the response into the local PNR
 * tables, and returns the stored record read back from the database. A request goes through
 * getPnrBaggageDetails, the network call and fold, then into handleSuccess or handleError. On
 * success, insertPnrToDB writes the PNR row and then its bounds; each bound writes its flights
 * with origin and destination airports, and its passengers with their bag tags. When the request
 * asks for it, cacheTags then fetches each stored tag through the tag repository. getAllPNRData
 * separately exposes a Flow that emits again whenever any of the observed tables changes.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.core.helper.fold
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerBaseTable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightDestination
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrFlightOrigin
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrPassenger
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.BaggageTrackerResponse
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.BaggageTrackerResponseError
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.BaggageTrackerPnrData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.allPassengerHasZeroBagTags
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.isFutureBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.response.isPastBound
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getFirstAIFlight
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Only the pnrDB holder is read from baggageDatabase, so the database itself is not kept as a
 * field.
 */
class BaggageTrackerPnrRepositoryImpl(
    baggageDatabase: BaggageTrackerDataBase,
    private val baggageTrackerApiService: BaggageTrackerApiService,
    private val baggageTrackerPnrErrorMap: BaggageTrackerPnrErrorMap,
    private val tagRepository: BaggageTrackerPnrTagRepository,
) : BaggageTrackerPnrRepository {

    private val pnrDB: BaggageTrackerPnrDB = baggageDatabase.pnrDB
    /**
     * Locked only inside the combine transform of getAllPNRData; none of the insert or delete
     * paths in this class take it.
     */
    private val pnrDBMutex = Mutex()
    /**
     * Reads the PNR back from the database, so it must run after insertPnrToDB; if no stored row
     * matches the pnr and last name it returns without fetching anything.
     */
    private suspend fun cacheTags(getPnrDetailRequest: GetPnrBaggageDetailsRequest) {
        val data = getPnrDetailsData(getPnrDetailRequest.pnr, getPnrDetailRequest.lastName) ?: return

        // A set, so requests that compare equal are sent only once, even when the same tag appears
        // under several passengers or bounds.
        val tagsSet = mutableSetOf<GetBagTagDetailsRequest>()

        for (bound in data.bounds) {
            // Bounds for which getFirstAIFlight returns null are skipped, so their tags are not
            // fetched here.
            val flight = bound.getFirstAIFlight() ?: continue

            for (paxDBData in bound.paxList) {
                for (tagDBData in paxDBData.tags) {
                    // Tag rows with a null tag are skipped. A missing carrier code, flight number
                    // or converted date is sent as an empty string instead of dropping the
                    // request.
                    tagDBData.tag?.let { tag ->
                        tagsSet.add(
                            GetBagTagDetailsRequest(
                                tag.tag, flight.flight.operatingCarrierCode ?: "",
                                flight.flight.flightNumber ?: "",
                                DateUtils.convertTimestampToString(
                                    flight.flight.departureDate,
                                    "yyyy-MM-dd",
                                    "yyyy-MM-dd HH:mm:ss"
                                ) ?: "", true, paxDBData.pax.id
                            )
                        )
                    }
                }
            }
        }
        // Requests run one after another in this coroutine, and their returned values are not used
        // here.
        tagsSet.forEach { getBagTagDetailsRequest ->
            tagRepository.getBagTagDetails(getBagTagDetailsRequest)
        }
    }

    private fun createUUID() = BaggageTrackerBaseTable.createUniqueId()

    /**
     * Wraps the API call in networkBoundResource and suspends until its single Resource result is
     * available.
     */
    private suspend fun getPnrBaggageDetailsRemote(getPnrDetailRequest: GetPnrBaggageDetailsRequest) =
        networkBoundResource {
            baggageTrackerApiService.getPnrBaggageDetails(getPnrDetailRequest)
        }.await()

    /**
     * Builds a BaggageTrackerPnr from the stored row so insertPNRDataToDB can keep the existing
     * id. The bound list is copied from the stored bounds.
     */
    private suspend fun getPnrDetails(pnrReference: String, lastName: String): BaggageTrackerPnr? {
        val data = pnrDB.pnr.find(pnrReference, lastName) ?: return null

        // Map BaggageTrackerPnrDBData to BaggageTrackerPnr
        val pnr = BaggageTrackerPnr(
            data.pnr.id,
            data.pnr.lastname,
            data.pnr.fromMyTrip,
            data.pnr.createdOn
        )
        pnr.bounds = data.bounds.map { it.bound }
        return pnr
    }

    private suspend fun getPnrDetailsData(
        pnrReference: String,
        lastName: String
    ): BaggageTrackerPnrDBData? {
        return pnrDB.pnr.find(pnrReference, lastName)
    }

    /**
     * Uses the mapped message for a known error code first, then the server's own message, and
     * finally the generic unavailable message, for example when the message cannot be parsed as
     * JSON.
     */
    private fun handleError(res: Resource<BaggageTrackerResponse<List<BaggageTrackerPnrData>>>): Resource<BaggageTrackerPnrDBData?> {
        val e = BaggageTrackerResponseError.fromJson(res.message.toString())
        val errorCode = e?.code
        val errorMessage = e?.message
        return Resource.error(
            errorCode?.let { baggageTrackerPnrErrorMap.getErrorMessage(it) }
                ?: errorMessage ?: baggageTrackerPnrErrorMap.messageInformationUnavailable,
            null
        )
    }

    /**
     * A successful network result still counts as an error here when the body is null, is flagged
     * hasError, or carries a null or empty data list.
     */
    private suspend fun handleSuccess(
        getPnrDetailRequest: GetPnrBaggageDetailsRequest,
        res: Resource<BaggageTrackerResponse<List<BaggageTrackerPnrData>>>
    ): Resource<BaggageTrackerPnrDBData?> {
        val response = res.data
        return if (response == null || response.hasError || response.data.isNullOrEmpty()) {
            Resource.error(res.message?.toString() ?: baggageTrackerPnrErrorMap.messageInformationUnavailable, null)
        } else {
            try {
                // The PNR must be written before cacheTags runs and before the read-back below,
                // because both read the rows written here.
                insertPnrToDB(getPnrDetailRequest, response)
                if (getPnrDetailRequest.alsoCacheTags) {
                    cacheTags(getPnrDetailRequest)
                }
                // Returns the freshly stored record rather than the raw response, so callers get
                // the same shape that getAllPNRData emits.
                val resource = getPnrDetailsData(getPnrDetailRequest.pnr, getPnrDetailRequest.lastName)
                    ?: return Resource.error(baggageTrackerPnrErrorMap.messageInformationUnavailable, null)
                Resource.success(resource)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Resource.error(baggageTrackerPnrErrorMap.messageInformationUnavailable, null)
            }
        }
    }

    /**
     * Each tag gets a new id and LOADING status with every detail field null; these are the rows
     * that cacheTags later reads.
     */
    private suspend fun insertBagTagsToDB(passengerID: String, bagTags: List<String>) {
        for (bagTag in bagTags) {
            pnrDB.tags.insert(
                BaggageTrackerPnrTag(
                    createUUID(),
                    bagTag,
                    passengerID,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    BaggageTrackerTagValidStatus.LOADING,
                    null,
                    null,
                    null,
                    null
                )
            )
        }
    }

    private suspend fun insertBoundsToDB(
        pnrId: String,
        request: GetPnrBaggageDetailsRequest,
        bounds: List<BaggageTrackerPnrData>
    ) {
        // Removes the bounds currently stored under this PNR id before the new ones are written.
        // What happens to their child rows depends on the DAO.
        pnrDB.bounds.findByConnectedId(pnrId).takeIf { it.isNotEmpty() }
            ?.forEach { deleteBoundEntry ->
                pnrDB.bounds.deleteByID(deleteBoundEntry.bound.id)
            }

        // Bounds are ordered by the UTC departure of their first flight. With sortedBy, a null key
        // sorts first. The index is taken before skipping, so stored orders can have gaps: with
        // three bounds where the first is past, the remaining two are stored as order 1 and 2.
        for ((index, boundData) in bounds.sortedBy { it.flights?.firstOrNull()?.departureDateUTC }.withIndex()) {

            // Skip past and future bounds, and bounds without bag tags when opened from my trips
            val hasZeroTag = request.isFromMyTrips && boundData.allPassengerHasZeroBagTags

            // A bound is skipped if it is past or future. It is also skipped if the request comes
            // from My Trips and every passenger in it has zero bag tags.
            if (boundData.isPastBound() || boundData.isFutureBound() || hasZeroTag)
                continue

            // The bound is linked through the request's PNR reference, while the deletion above
            // looked bounds up by the id returned from insertPNRDataToDB.
            val dbBound = BaggageTrackerPnrBound(
                id = createUUID(),
                connectedId = request.pnr,
                trackableWindow = boundData.trackableWindow ?: "",
                order = index
            )
            pnrDB.bounds.insert(dbBound)
            // A null flight list or passenger list leaves the bound stored without those child
            // rows.
            boundData.flights?.let {
                insertFlightsToDB(dbBound.id, it, boundData.origin, boundData.destination)
            }
            boundData.paxDetails?.let { insertPaxToDB(dbBound.id, it) }
        }
    }

    private suspend fun insertDestinationAirportToDB(
        flightID: String,
        airport: BaggageTrackerResponse.Airport?
    ) {
        pnrDB.boundFlightDestination.insert(
            BaggageTrackerPnrFlightDestination(
                id = createUUID(),
                connectedId = flightID,
                airportCode = airport?.airportCode,
                airportName = airport?.airportName,
                airportCity = airport?.airportCity
            )
        )
    }

    /**
     * Every flight of a bound gets the bound-level origin and destination airports, not per-flight
     * ones. Order follows the response's list order.
     */
    private suspend fun insertFlightsToDB(
        boundID: String,
        flights: ArrayList<BaggageTrackerPnrData.Flights>,
        originAirport: BaggageTrackerResponse.Airport?,
        destinationAirport: BaggageTrackerResponse.Airport?
    ) {
        for ((index, flight) in flights.withIndex()) {
            val flightDBData = BaggageTrackerPnrFlight(
                id = createUUID(),
                connectedId = boundID,
                departureDate = flight.departureDateLocal,
                departureDateUtc = flight.departureDateUTC,
                arrivalDate = flight.arrivalDateLocal,
                arrivalDateUtc = flight.arrivalDateUTC,
                flightNumber = flight.flightNumber,
                operatingCarrierCode = flight.operatingCarrierCode,
                marketingCarrierCode = flight.marketingCarrierCode,
                order = index
            )
            pnrDB.boundFlights.insert(flightDBData)
            insertOriginAirportToDB(flightDBData.id, originAirport)
            insertDestinationAirportToDB(flightDBData.id, destinationAirport)
        }
    }

    private suspend fun insertOriginAirportToDB(
        flightID: String,
        airport: BaggageTrackerResponse.Airport?
    ) {
        pnrDB.boundFlightOrigin.insert(
            BaggageTrackerPnrFlightOrigin(
                id = createUUID(),
                connectedId = flightID,
                airportCode = airport?.airportCode,
                airportName = airport?.airportName,
                airportCity = airport?.airportCity
            )
        )
    }

    /**
     * Reuses the stored PNR when one matches, which keeps its id, otherwise builds a new one from
     * the request. In both cases it writes a copy with the current My Trips flag and a fresh
     * createdOn time.
     */
    private suspend fun insertPNRDataToDB(request: GetPnrBaggageDetailsRequest): String {
        val dbPNR = getPnrDetails(request.pnr, request.lastName)
            ?: BaggageTrackerPnr(
                request.pnr, request.lastName, request.isFromMyTrips)

        pnrDB.pnr.insert(
            dbPNR.copy(
                fromMyTrip = request.isFromMyTrips,
                createdOn = BaggageTrackerBaseTable.getCurrentTime()
            )
        )
        return dbPNR.id
    }

    /**
     * Passenger rows belong to one bound, so a traveller on two stored bounds gets two passenger
     * rows, each with its own tags.
     */
    private suspend fun insertPaxToDB(
        boundID: String,
        paxDetails: List<BaggageTrackerPnrData.PaxDetails>
    ) {
        for (pax in paxDetails) {
            val dbPax = BaggageTrackerPnrPassenger(
                createUUID(),
                boundID,
                "",
                pax.givenName,
                pax.surName
            )
            pnrDB.passengers.insert(dbPax)
            pax.bagTags?.let {
                insertBagTagsToDB(dbPax.id, it)
            }
        }
    }

    /**
     * Writes the PNR row even when the data list is empty, and returns the PNR's id in both cases.
     */
    private suspend fun insertPnrToDB(
        request: GetPnrBaggageDetailsRequest,
        response: BaggageTrackerResponse<List<BaggageTrackerPnrData>>
    ): String {
        val dbKey = insertPNRDataToDB(request)
        if (response.data.isNullOrEmpty())
            return dbKey
        // The non-null assertion relies on the isNullOrEmpty check just above.
        insertBoundsToDB(dbKey, request, response.data!!)
        return dbKey
    }

    /**
     * MARK: Overrides
     */
    override suspend fun delete(request: BaggageTrackerMyBagsCardDeleteRequest.DeleteBound) {
        pnrDB.bounds.deleteByID(request.boundId)
    }

    override suspend fun deleteOldData() {
        // Which bounds count as old is decided in the bounds DAO query.
        pnrDB.bounds.deleteOlderBounds()
    }

    /**
     * Under kotlinx combine, nothing is emitted until each of the eleven flows has emitted at
     * least once; after that, every new emission from any of them re-runs this transform.
     */
    override fun getAllPNRData(): Flow<List<BaggageTrackerPnrDBData>> {
        return combine(
            pnrDB.pnr.getAll(), pnrDB.bounds.getAll(), pnrDB.boundFlights.getAll(),
            pnrDB.boundFlightOrigin.getAll(), pnrDB.boundFlightDestination.getAll(),
            pnrDB.passengers.getAll(), pnrDB.tags.getAll(), pnrDB.tagRoute.getAll(),
            pnrDB.tagFlights.getAll(), pnrDB.tagFlightOrigin.getAll(), pnrDB.tagFlightDestination.getAll()
        ) { tables ->
            // Every table is observed so that a change in any of them emits the PNR data again
            pnrDBMutex.withLock {
                // Index 0 is pnrDB.pnr.getAll(), so this cast depends on the order of the arguments to
                // combine.
                @Suppress("UNCHECKED_CAST")
                tables[0] as List<BaggageTrackerPnrDBData>
            }
        }
    }

    override suspend fun getBoundDetails(boundID: String): BaggageTrackerPnrBoundDBData? =
        pnrDB.bounds.getById(boundID)

    /**
     * fold dispatches on the Resource state: success writes and reads back, error maps the
     * message, and a loading state is returned as loading with no data.
     */
    override suspend fun getPnrBaggageDetails(getPnrDetailRequest: GetPnrBaggageDetailsRequest): Resource<BaggageTrackerPnrDBData?> {
        val res = getPnrBaggageDetailsRemote(getPnrDetailRequest)
        return res.fold(
            {
                handleSuccess(getPnrDetailRequest, res)
            },
            { _, _ ->
                handleError(res)
            },
            {
                Resource.loading(null)
            }
        )
    }

    /**
     * Reads only the local database, so no network call or write happens here.
     */
    override suspend fun getPnrDetailsFromDB(
        pnr: String,
        lastName: String
    ): BaggageTrackerPnrDBData? {
        return pnrDB.pnr.find(pnr, lastName)
    }

    /**
     * The delete is keyed on the reference, the last name and the My Trips flag together.
     */
    override suspend fun delete(request: BaggageTrackerMyBagsCardDeleteRequest.DeletePNR) {
        pnrDB.pnr.delete(request.reference, request.lastName, request.isFromMyTrip)
    }
}
