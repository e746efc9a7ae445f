/*
 * Consumes each emission of the airport-list resource flow, turns its non-null records into
 * AirportDetails and writes them to the database through the repository's airportDao. Work runs in
 * a fixed order: record the sync time, read the popular-airport codes, update every airport with
 * favourites marked, then save the list of codes. A failure reading the codes or updating the
 * airports ends that emission. A failure saving the codes is only logged.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.AirportResponseDTO
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.DateUtils
import kotlinx.coroutines.flow.FlowCollector

class AirportDataCollector(
    private val repository: AppRepositoryImpl
) : FlowCollector<Resource<AirportResponseDTO>> {

    override suspend fun emit(value: Resource<AirportResponseDTO>) {
        // A missing data, payload or record list returns before anything is written, so the last
        // sync time stays unchanged for such emissions.
        val result = value.data ?: return
        val payload = result.responsePayload ?: return
        val records = payload.responseData

        if (records.isNullOrEmpty()) return

        // Null records are dropped, and a null airportCode becomes an empty string.
        val details =
            records.mapNotNull { record ->
                record?.run {
                    AirportDetails(
                        airportCity = airportCity,
                        airportCode = airportCode ?: "",
                        countryCode = countryCode,
                        countryName = countryName,
                        airportName = airportName,
                        latitude = latitude,
                        longitude = longitude,
                        isPopular = isPopular,
                        isGroup = isGroup,
                        groupCode = groupCode,
                    )
                }
            }

        // Set before any DAO call, so the time is stored even when the later database steps fail.
        repository.dataStore.lastSyncUpdateTime = System.currentTimeMillis()

        val existingCodes =
            try {
                repository.airportDao.getPopularAirports()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        try {
            // Mark airports whose codes the DAO already returns as favourites
            val updatedDetails =
                details.map { detail ->
                    if (existingCodes.contains(detail.airportCode)) {
                        detail.copy(isFavourite = true)
                    } else {
                        detail
                    }
                }

            repository.airportDao.updateAll(ArrayList(updatedDetails))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // Runs only when updateAll succeeded, and takes its codes from the unmarked list.
            repository.airportDao.saveAll(ArrayList(details.map { it.airportCode }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
