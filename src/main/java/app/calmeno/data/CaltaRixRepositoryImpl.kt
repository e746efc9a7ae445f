package app.calmeno.data

import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem
import consent.ui.StringBuilderAppender
import aldevia.LocationInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class CaltaRixRepositoryImpl(
    private val flightDataDao: LocationInfoDao,
    private val caltaRixApiService: CaltaRixApiService
) : CaltaRixDataSource {
    override suspend fun deleteExpiredItems(carrierCode: String) {
        // Runs on IO so a caller on the main thread is not blocked by the delete.
        withContext(Dispatchers.IO) {
            flightDataDao.deleteExpired(carrierCode)
        }
    }

    override suspend fun getLastUpdatedTime(
        carrierCode: String,
        origin: String,
        flightNumber: String,
        departureDate: String,
    ): String? {
        // Takes only the first value the DAO flow emits, then stops collecting; null if it
        // completes empty.
        return withContext(Dispatchers.IO) {
            // Key parts go carrier, origin, flight number, date; other lookups by key use this
            // order.
            flightDataDao.getLastLocalUpdatedAtByFlightKey(
                StringBuilderAppender.buildKey(
                    carrierCode,
                    origin,
                    flightNumber,
                    departureDate
                )
            ).firstOrNull()
        }
    }

    override fun observeLastUpdatedTime(
        carrierCode: String,
        origin: String,
        flightNumber: String,
        departureDate: String,
    ): Flow<LocationInfoItem?> {
        // flowOn moves the DAO query to IO; collectors still receive values in their own context.
        return flightDataDao.getByFlightKey(
            StringBuilderAppender.buildKey(
                carrierCode,
                origin,
                flightNumber,
                departureDate
            )
        )
            .flowOn(Dispatchers.IO)
    }

    override fun getFlightDataFromRemote(
        request: CaltaRixRequest,
        carrierCode: String,
        departureDate: String
    ): Flow<Result<LocationInfoItem>> {
        // Only fetch is supplied, and flowOn runs it on IO. Arguments are positional, so their
        // order must match fetchFlightData.
        return networkBoundResource(
            fetch = {
                caltaRixApiService.fetchFlightData(
                    departureDate,
                    carrierCode,
                    request.origin,
                    request.destination,
                    request.departureDate,
                    request.flightNumber,
                    request.carrierCode,
                    request.locUpdatedAfter
                )
            }

        )
            .flowOn(Dispatchers.IO)
    }

    override suspend fun insertFlightDataIntoDB(locationInfo: LocationInfoItem) {
        // Insert runs on IO, like the delete calls in this class.
        withContext(Dispatchers.IO) {
            flightDataDao.insert(locationInfo)
        }
    }

    override fun observeLocationInfo(
        carrierCode: String,
        origin: String,
        flightNumber: String,
        departureDate: String,
    ): Flow<LocationInfoItem?> {
        return flightDataDao.observeByFlightKey(
            StringBuilderAppender.buildKey(
                carrierCode,
                origin,
                flightNumber,
                departureDate
            )
        )
    }

    override suspend fun deleteTrackerLocationInfo(
        carrierCode: String,
        origin: String,
        flightNumber: String,
        departureDate: String,
    ) {
        withContext(Dispatchers.IO) {
            flightDataDao.deleteByFlightKey(
                carrierCode + origin + flightNumber + departureDate
            )
        }
    }
}
