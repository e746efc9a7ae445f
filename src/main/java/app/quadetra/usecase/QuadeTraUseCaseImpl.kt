/*
 * Wraps the repository's lounge-airport search so that each result reaches the caller with its
 * missing airport names filled in by a lookup on the provider, keyed by airport code. The returned
 * flow collects the repository flow only when it is itself collected. It passes that flow a
 * collector which patches each emitted list in place and then forwards the resource. Saving a
 * recent airport inserts it first and then prunes old entries.
 */
package app.quadetra.usecase

import app.quadetra.data.QuadeTraRepository
import lounge.QuadeTraUseCase
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuadeTraUseCaseImpl(private val quadeTraRepository: QuadeTraRepository,private val appUseCaseProvider: AppUseCaseProvider ):QuadeTraUseCase {
    val repository get() = quadeTraRepository


    override suspend fun searchAirportLounge(searchString: String) = SearchAirportLoungeFlow(quadeTraRepository.searchLoungeAirports(searchString), this)
    class SearchAirportLoungeFlow(private val loungeSearchFlow: Flow<Resource<LoungeAirport?>>, private val useCase: QuadeTraUseCaseImpl) : Flow<Resource<LoungeAirport?>> {
        override suspend fun collect(collector: FlowCollector<Resource<LoungeAirport?>>) {
            loungeSearchFlow.collect(
                SearchAirportLoungeCollector(collector, useCase)
            )
        }
    }
    // Fills in missing airport names from the provider before re-emitting the resource.
    class SearchAirportLoungeCollector(private val out: FlowCollector<Resource<LoungeAirport?>>, private val useCase: QuadeTraUseCaseImpl) : FlowCollector<Resource<LoungeAirport?>> {
        override suspend fun emit(searchResourceResult: Resource<LoungeAirport?>) {
            // If the data, the payload or the list is null, nothing is patched and the resource is
            // still emitted.
            val locationList = searchResourceResult.data?.responsePayload?.data
            locationList?.filterNotNull()?.forEach {
                // Only null names are replaced and existing ones are kept. If the lookup also
                // returns null, the name becomes "", so every non-null entry leaves here with a
                // non-null name.
                it.airportName = it.airportName ?: useCase.appUseCaseProvider.fetchAirportCode(it.airportCode)?:""
            }
            // The new Resource keeps the same status and message and holds the already-patched
            // data object.
            val locationResult = Resource<LoungeAirport?>(searchResourceResult.status, searchResourceResult.data, searchResourceResult.message)
            out.emit(locationResult)
        }
    }

    override suspend fun insertRecentAirportsToDB(airport: LoungeRecentAirport) {
        quadeTraRepository.insertRecentAirport(airport)
        // Pruning runs after the insert, so it sees the newly added airport.
        quadeTraRepository.deleteOldEntries()
    }

}
