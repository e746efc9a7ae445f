/*
 * Refreshes several trips at once inside a channel producer. Each (pnr, lastName) pair gets its
 * own fetchTrips call, and the success or error callback for that call is sent into the channel as
 * a Resource.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RefreshAllTripsAction(
    private val useCase: MyTripUseCase,
    private val trips: List<Pair<String, String>>
) {
    suspend operator fun invoke(scope: ProducerScope<Resource<TripsData>>) {
        // Each trip runs in its own IO coroutine that is a child of the producer, so results can
        // arrive in any order.
        trips.forEach { (pnr, lastName) ->
            scope.launch(Dispatchers.IO) {
                // trySend does not suspend, and its result is ignored, so a value the channel
                // cannot accept is dropped.
                useCase.fetchTrips(
                    pnr = pnr,
                    lastName = lastName,
                    onSuccess = { tripsData ->
                        scope.trySend(Resource.success(tripsData))
                    },
                    onError = { error ->
                        scope.trySend(Resource.error(error, null))
                    }
                )
            }
        }
        // Suspends until the channel is closed or the collector cancels, so the launched fetches
        // can still deliver their results.
        scope.awaitClose { scope.close(null) }
    }
}
