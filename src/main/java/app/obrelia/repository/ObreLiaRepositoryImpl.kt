package app.obrelia.repository

import app.baggage.ObreLiaDao
import app.obrelia.api.ObreLiaAemApiService
import app.obrelia.api.ObreLiaApiService
import app.datastore.PreferenceStore
import app.repository.FlightScheduleRepository
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.configureAPISync
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaResponse
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDataRequest
import com.solvotia.airindia.ui.features.obrelia.core.models.toObreLiaData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Function used for  ObreLiaRepository.
 *
 * @property obreLiaApiService
 * @property obreLiaDao
 * @property aiDataStore
 * @property obreLiaAemApiService
 */
class ObreLiaRepositoryImpl @Inject constructor(
    private val obreLiaApiService: ObreLiaApiService,
    private val obreLiaDao: ObreLiaDao,
    private val aiDataStore: PreferenceStore,
   private val obreLiaAemApiService: ObreLiaAemApiService
) : FlightScheduleRepository {

    /**
     * To return all the stored allowance data
     *
     * @return A flow of the stored data.
     */
    override fun getFlow(): Flow<*> =
        obreLiaDao.getAllowanceData().flowOn(Dispatchers.IO)

    /**
     * Retrieves the baggage allowance data from the API.
     *
     * @param lastName The passenger's last name.
     * @param bookingReference The booking reference.
     * @return A flow of the resource.
     */
    override fun getFlowFor(
        lastName: String,
        bookingReference: String,
    ): Flow<Resource<ObreLiaResponse>> = networkBoundResource(
        fetch = {
            obreLiaApiService.getObreLiaData(
                body = ObreLiaDataRequest(
                    pnr = bookingReference,
                    lastName = lastName,
                )
            )
        }
    ).flowOn(Dispatchers.IO)


    /**
     * Fetches the AEM baggage allowance data when a sync is due,
     * stores it in the database and records the update time.
     */
    override suspend fun refresh() {
        // The sync check uses the stored last-updated time; when it returns false, nothing is
        // fetched and the database is left as it is.
        if (configureAPISync(
                aiDataStore.obreLiaLastUpdatedTime,
                4
            )
        ) {
            // collect suspends until the fetch flow completes, so this function returns only after
            // every emission has been handled.
            networkBoundResource(
                fetch = {
                    obreLiaAemApiService.getObreLiaAemData()
                }
            ).collect {
                // Only successful emissions are stored. Loading and error emissions are skipped
                // and leave the timestamp unchanged, so the next call tries the sync again.
                if (it.status == Status.SUCCESS) {
                    // A success with null data writes nothing and does not advance the timestamp.
                    it.data?.let { data ->
                        withContext(Dispatchers.IO) {
                            obreLiaDao.insertAllowance(
                                data.toObreLiaData()
                            )
                        }
                        // The time is recorded only after the insert returns. If the insert
                        // throws, the old time stays and the next call syncs again.
                        with(aiDataStore) {
                            obreLiaLastUpdatedTime = System.currentTimeMillis()
                        }
                    }
                }
            }
        }
    }
}
