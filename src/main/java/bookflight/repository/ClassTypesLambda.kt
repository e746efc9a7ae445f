/*
 * Drives the flow behind observeClassTypes: it first emits whatever the class type table holds,
 * then, when configureAPISync allows, fetches from the server and writes successful results back.
 * SuccessFilterCollector drops non-success results before ClassTypesCollector syncs the DAO,
 * stamps cabinClassLastUpdatedTime and re-emits a fresh DB read, so subscribers get rows from the
 * table rather than the raw response.
 */
package bookflight.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.configureAPISync
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ClassTypesLambda(
    private val repository: BookFlightRepositoryImpl
) : suspend (FlowCollector<Resource<List<ClassType>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<List<ClassType>>>) {
        // Emit DB data
        val dbData = repository.getClassTypesFromDB()
        // An empty table emits an error with null data instead of an empty success, so subscribers
        // see an error before any refresh arrives.
        if (!dbData.isNullOrEmpty()) {
            collector.emit(Resource.success(dbData))
        } else {
            collector.emit(Resource.error("No Data in db", null))
        }

        // Refresh from the server only when the sync interval allows it
        if (configureAPISync(repository.aiDataStore.cabinClassLastUpdatedTime, 4)) {

            // Remote fetch
            val networkFlow = networkBoundResource {
                FetchClassTypesFromServer(repository)().orEmpty()
            }.flowOn(Dispatchers.IO)

            // Only successful results are stored and re-emitted from the DB
            networkFlow.collect(SuccessFilterCollector(ClassTypesCollector(repository, collector)))
        }
    }

    private class ClassTypesCollector(
        private val repository: BookFlightRepositoryImpl,
        private val collector: FlowCollector<Resource<List<ClassType>>>
    ) : FlowCollector<Resource<List<ClassType>>> {
        override suspend fun emit(value: Resource<List<ClassType>>) {
            val data = value.data
            withContext(Dispatchers.IO) {
                // value.data is passed on as it is, even when the resource carries no data.
                repository.bookFlightDao.syncClassTypes(data)
            }

            // Remember when the class types were last synced
            repository.aiDataStore.cabinClassLastUpdatedTime = System.currentTimeMillis()

            // Re-reads the table instead of forwarding the response, so the emitted list is what
            // the DAO actually holds after the sync.
            collector.emit(Resource.success(repository.getClassTypesFromDB()))
        }
    }
}
