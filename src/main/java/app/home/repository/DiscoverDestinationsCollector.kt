/*
 * Turns a stream of network resources carrying DiscoverDestinations into a stream of destination
 * item lists for a downstream collector. On success it stores the response timestamp, forwards a
 * non-empty item list and then refreshes the cached rows on the IO dispatcher. Error and loading
 * states are passed on without data, so only a successful response touches the preference store or
 * the database.
 */
package app.home.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinations
import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class DiscoverDestinationsCollector(
    private val repository: HomeRepositoryImpl,
    private val collector: FlowCollector<Resource<List<DiscoverDestinationItem>>>
) : FlowCollector<Resource<DiscoverDestinations?>> {
    override suspend fun emit(value: Resource<DiscoverDestinations?>) {
        emitDiscoverDestinations(value)
    }

    private suspend fun emitDiscoverDestinations(resource: Resource<DiscoverDestinations?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // This runs on every success before the list check, so a response without a
                // timestamp stores null here; the fetch reads this value back to decide whether to
                // emit cached items first.
                repository.preferenceStore.discoverDestinationLastModifiedTime =
                    resource.data?.data?.timeStamp?.timeStamp?.lastModifiedDate
                // An empty or missing list emits nothing and leaves the cache as it is, so
                // downstream keeps any earlier database emission.
                if (!resource.data?.data?.discoverDestinationsList?.discoverDestinationItems.isNullOrEmpty()) {
                    collector.emit(Resource.success(resource.data?.data?.discoverDestinationsList?.discoverDestinationItems))
                    // Items are emitted before the database write, so the collector gets the fresh
                    // list without waiting for the refresh.
                    withContext(Dispatchers.IO) {
                        repository.homeDao.refreshDiscoverDestination(
                            resource.data?.data?.discoverDestinationsList?.discoverDestinationItems
                                ?: emptyList()
                        )
                    }
                }
            }

            Status.ERROR -> {
                // A null message becomes an empty string, and any data in the resource is dropped.
                collector.emit(Resource.error(resource.message ?: "", null))
            }

            Status.LOADING -> {
                collector.emit(Resource.loading(null))
            }
        }
    }
}
