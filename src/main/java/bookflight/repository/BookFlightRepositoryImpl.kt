/*
 * Stores and serves flight booking data by joining two local DAOs, several API services and a
 * preference store behind the BookFlightRepository interface. Remote calls are wrapped in function
 * objects handed to networkBoundResource, and the resulting flows run their upstream on
 * Dispatchers.IO. Local reads suspend on the IO dispatcher, while most writes are launched in a
 * fresh IO scope and return to the caller at once. Concession and class type refreshes check a
 * stored timestamp with configureAPISync before they go to the network.
 */
package bookflight.repository

import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import app.bookflight.dao.ClassTypeSync
import app.bookflight.dao.ConcessionSync
import app.bookflight.domain.BookFlightRepository
import app.datastore.PreferenceStore
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import app.flight.api.BookFlightApi
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.configureAPISync
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionData
import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionsTypesResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookFlightRepositoryImpl(
    val bookFlightDao: ClassTypeSync,
    val concessionaryDao: ConcessionSync,
    val bookFlightApiService: BookFlightApi,
    val cashPlusPointsApiService: BookFlightApi,
    val loyaltyBookingApiService: BookFlightApi,
    val aiDataStore: PreferenceStore
) : BookFlightRepository {

    /**
     * The write runs in a new scope that no caller owns, so the method returns before the progress
     * is stored, and separate calls made back to back have no ordering guarantee between them.
     */
    override fun refreshBookings(progress: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            bookFlightDao.setSyncProgress(progress)
        }
    }

    override fun refreshAll() {
        CoroutineScope(Dispatchers.IO).launch {
            // Both deletes run one after the other in a single coroutine, so class types are
            // cleared before concessions, but the caller is never told when either finishes.
            bookFlightDao.clearClassTypes()
            concessionaryDao.deleteAllConcessions()
        }
    }

    override fun saveSyncTime(time: Long, index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            bookFlightDao.setLastSyncTime(time, index)
        }
    }

    override suspend fun saveBookingList(bookings: ArrayList<ClassType>) {
        withContext(Dispatchers.IO) {
            saveBookingItems(bookings)
        }
    }

    /**
     * Builds a cold flow: each collection runs ClassTypesLambda with this flow's collector, so the
     * DB read and any network refresh start again for every collector.
     */
    override fun observeClassTypes(): Flow<Resource<List<ClassType>>> = flow {
        ClassTypesLambda(this@BookFlightRepositoryImpl)(this)
    }

    override fun observeConcessionTypes(): Flow<List<CategoryWithConcessionType>> {
        return concessionaryDao.getConcessionFlow()
            .flowOn(Dispatchers.IO)
    }

    override fun getLoyaltyBookingData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>> {
        return networkBoundResource( FetchMultiCityDataFromServer(this,params) ).flowOn(Dispatchers.IO)
    }

    override fun getBookFlightData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>> {
        return networkBoundResource( FetchMarketingDataFromServer(this, params) ).flowOn(Dispatchers.IO)
    }

    override fun getFlightBookingDataFromServer(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>> {
        return networkBoundResource( FetchPointsMarketingData(this, params) ).flowOn(Dispatchers.IO)
    }

    override fun getCashPlusPointsMarketingData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>> {
        return networkBoundResource( CashPlusPointsMarketingDataLambda(this, params) ).flowOn(Dispatchers.IO)
    }


    /**
     * The name argument is passed as the code to findClassTypeByCode, and its nullable result is
     * returned unchanged.
     */
    override suspend fun getClassTypeByName(name: String): ClassType? =
        withContext(Dispatchers.IO) {
            bookFlightDao.findClassTypeByCode(name)
        }

    override suspend fun getClassTypesFromDB(): List<ClassType> {
        return withContext(Dispatchers.IO) {
            bookFlightDao.getClassTypes()
        }
    }

    /**
     * Like the other launch-based writes, this returns before the details are stored, so a read
     * made right after it may not see them.
     */
    override fun saveFlightBookingDetails(details: FlightBookingDetails) {
        CoroutineScope(Dispatchers.IO).launch {
            bookFlightDao.saveBookingDetails(details)
        }
    }

    /**
     * A null result from FetchClassTypesFromServer becomes an empty list, so a success here can
     * carry no class types.
     */
    override fun getClassTypesFromServer(params: Map<String, String>): Flow<Resource<List<ClassType>>> = networkBoundResource {
             FetchClassTypesFromServer(this)().orEmpty()
     }.flowOn(Dispatchers.IO)

    /**
     * Inserts the class types (the first-run seed); a null list inserts nothing.
     */
    override suspend fun saveBookingItems(
        bookings: ArrayList<ClassType>?
    ) {
        withContext(Dispatchers.IO) {
            bookFlightDao.pushClassTypes(bookings.orEmpty())
        }
    }

    override suspend fun getConcessionTypesFromServerAndInsertToDb() {
        // Returns without any network call unless configureAPISync allows a refresh for the stored
        // concession timestamp.
        val shouldFetch = configureAPISync(aiDataStore.concessionApiLastUpdatedTime, 4)
        if (!shouldFetch) return

        val networkFlow = networkBoundResource(FetchConcessionTypes(this))
            .flowOn(Dispatchers.IO)

        // Collecting suspends this caller until the network flow completes;
        // ConcessionTypesCollector does the saving for each emitted value.
        networkFlow.collect(ConcessionTypesCollector(this))
    }

    override fun getVoucherMarketingData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>> {
        return networkBoundResource( FetchVoucherMarketingData(this, params) ).flowOn(Dispatchers.IO)
    }

    // A search of just these airports goes into the recent searches.
    override suspend fun saveFlightSearch(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>) {
        // Although this is a suspend function, it delegates to the launch-based save, so it
        // returns before the search row is written; updatedTime is set to the current wall-clock
        // time.
        saveFlightBookingDetails(FlightBookingDetails(airportList = airportList, updatedTime = System.currentTimeMillis()))
    }

    override fun observeBookingsFromDb(): Flow<ArrayList<FlightBookingDetails>> {
        return bookFlightDao.getClassTypesFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Saves concession data from network results: only SUCCESS values whose payload has a non-null
     * concessionData list reach SaveConcessionsTimestamp, with null entries removed by
     * filterNotNull, and every other value is ignored.
     */
    class ConcessionTypesCollector(
        private val repository: BookFlightRepositoryImpl
    ) : FlowCollector<Resource<ConcessionsTypesResponse>> {

        override suspend fun emit(value: Resource<ConcessionsTypesResponse>) {
            if (value.status == Status.SUCCESS) {

                val concessionData = value.data
                    ?.responsePayload
                    ?.concessionData

                if (concessionData != null) {
                    withContext(Dispatchers.IO) {
                        SaveConcessionsTimestamp(repository, concessionData.filterNotNull())()
                    }
                }
            }
        }
    }
}
