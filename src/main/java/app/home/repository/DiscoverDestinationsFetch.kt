/*
 * Streams discover destinations into the receiving collector. When a stored timestamp exists, the
 * cached items are emitted first; the network result then flows through
 * DiscoverDestinationsCollector, which updates that timestamp and the cache. The same stored
 * timestamp is also added to the request as a query parameter.
 */
package app.home.repository

import app.di.modules.BackendUrl
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationItem
import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<Resource<List<DiscoverDestinationItem>>>.collectDiscoverDestinations(
    repository: HomeRepositoryImpl,
) {
    val discoverDestLastModifiedTime =
        repository.preferenceStore.discoverDestinationLastModifiedTime

    // A stored timestamp means destinations were cached before, so those are emitted first
    if (!discoverDestLastModifiedTime.isNullOrEmpty()) {
        emit(repository.getDiscoverDestinationsFromDb())
    }

    // With no stored timestamp only the version parameter is sent; a stored value T adds
    // timeStamp=T as a second parameter.
    val url =
        AIUtils.encodeUrl(
            BackendUrl.of("https://www.carrier.example/graphql/execute.json/carrier/getDiscoverDestinations"),
            if (discoverDestLastModifiedTime.isNullOrEmpty()) listOf("version=v3")
            else listOf(
                "version=v3",
                "timeStamp=$discoverDestLastModifiedTime"
            )
        )

    // flowOn moves only the upstream network call to IO, while this collector's emissions stay in
    // the caller's context.
    networkBoundResource { repository.contentApi.fetchDiscoverDestinations(url) }
        .flowOn(Dispatchers.IO)
        .collect(DiscoverDestinationsCollector(repository, this))
}
