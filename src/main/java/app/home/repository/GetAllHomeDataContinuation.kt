/*
 * Streams home-screen content as Resource values, emitting stored data first when a previous
 * modification timestamp is saved and then requesting the remote home page details. The remote
 * flow is collected through HomeDataCollector, which forwards results to this flow's collector and
 * writes cabin classes and three content lists into the repository's storage. When a timestamp was
 * saved, callers see the reloaded stored data only, never the raw remote value.
 */
package app.home.repository

import app.di.modules.BackendUrl
import app.flight.bookingcompare.toCabinClassTypes
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.home.core.models.HomeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class GetAllHomeDataContinuation(private val repository: com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl) {

    fun getAllHomeData(): Flow<Resource<HomeData>> = flow {
        val previousLastModifiedDate = repository.preferenceStore.homeDataLastModifiedTime
        val hasCachedTimestamp = !previousLastModifiedDate.isNullOrEmpty()

        // Emitting the cached data before any network work gives callers content at once when a
        // timestamp exists.
        if (hasCachedTimestamp) {
            emit(repository.loadCachedHomeData())
        }

        // With no saved timestamp the query is just "version=v4"; a saved one adds "timeStamp="
        // plus that value as a second entry.
        val query = buildList {
            add("version=v4")
            if (hasCachedTimestamp) {
                add("timeStamp=$previousLastModifiedDate")
            }
        }

        val homePageDataUrl = AIUtils.encodeUrl(
            BackendUrl.of("https://www.carrier.example/graphql/execute.json/carrier/getHomePageDetails"),
            query
        )

        // flowOn moves only the request upstream onto Dispatchers.IO; collection and every emit
        // stay in this flow's context, which the flow builder requires.
        networkBoundResource {
            repository.contentApi.fetchHomeData(homePageDataUrl)
        }.flowOn(Dispatchers.IO).collect(HomeDataCollector(hasCachedTimestamp, this, repository))
    }

    private class HomeDataCollector(
        private val hasCachedTimestamp: Boolean,
        private val flowCollector: FlowCollector<Resource<HomeData>>,
        private val repository: com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
    ) : FlowCollector<Resource<HomeData>> {
        /**
         * Runs once for each Resource the remote flow emits, so every value goes through the whole
         * store-and-emit sequence.
         */
        override suspend fun emit(value: Resource<HomeData>) {
            val data = value.data?.data
            if (!hasCachedTimestamp) flowCollector.emit(value) // Emit the remote result directly when no cached timestamp exists

            // Drives the re-emit below; cabin classes alone never set it.
            var hasLoadedRemoteSections = false

            // The update time is reset whenever the list is present, even if it is empty.
            data?.cabinClassList?.cabinClassItems?.let { cabinClassItems ->
                // Reset the cabin class update time
                repository.preferenceStore.cabinClassLastUpdatedTime = 0
                if (cabinClassItems.isNotEmpty()) {
                    // New items are converted together with the currently saved class types.
                    val cabinClassTypes = toCabinClassTypes(cabinClassItems, repository.bookFlightContract.getClassTypes())
                    if (!hasCachedTimestamp) {
                        repository.bookFlightContract.saveClassTypes(cabinClassTypes)
                    } else {
                        repository.bookFlightContract.saveClassTypes(cabinClassTypes)
                    }
                }
            }

            val remoteExploreIndiaItems = data?.exploreIndiaList?.exploreIndiaItems
            if (!remoteExploreIndiaItems.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    // The inserter is built with the items and then invoked with the IO coroutine
                    // scope.
                    InsertExploreIndiaItems(repository, remoteExploreIndiaItems)(this)
                }
                hasLoadedRemoteSections = true
            }

            val remotePopularDestinationItems = data?.popularDestinationsList?.popularDestinationItems
            if (!remotePopularDestinationItems.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    InsertPopularDestinationItems(repository, remotePopularDestinationItems)(this)
                }
                hasLoadedRemoteSections = true
            }

            val remotePrepareToTravelItems = data?.prepareYourTravelList?.prepareYourTravelItems
            if (!remotePrepareToTravelItems.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    InsertPrepareToTravelItems(repository, remotePrepareToTravelItems)(this)
                }
                hasLoadedRemoteSections = true
            }

            // Reloading from storage means callers get the merged stored state rather than the
            // partial remote payload.
            if (hasCachedTimestamp && hasLoadedRemoteSections) {
                flowCollector.emit(repository.loadCachedHomeData())
            }

            // Saved last, so an exception in any earlier step leaves the old timestamp in place.
            val lastModifiedDate = data?.timeStamp?.timeStamp?.lastModifiedDate
            if (lastModifiedDate != null) {
                repository.preferenceStore.homeDataLastModifiedTime = lastModifiedDate
            }
        }
    }
}
