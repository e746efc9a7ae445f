/*
 * Checks flight-schedule results before passing them on, choosing what to emit from each incoming
 * Resource's status. A successful result with no schedule, no days or no flights on its first day
 * becomes an error. A usable result is first given partner logos through the use case. Error and
 * loading states are forwarded with their data dropped.
 */
package app.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import kotlinx.coroutines.flow.FlowCollector

class FlightScheduleCollector(
    private val downstream: FlowCollector<Resource<FlightSchedules>>,
    private val useCase: FlightScheduleUseCase
) : FlowCollector<Resource<FlightSchedules>> {

    override suspend fun emit(value: Resource<FlightSchedules>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<FlightSchedules>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val schedule = resource.data
                val scheduleData = schedule?.data

                // Only the first day's flights are checked. With two days where the first has an
                // empty flight list, this branch emits an error even if the second day has
                // flights.
                if (schedule == null || scheduleData.isNullOrEmpty() || scheduleData.firstOrNull()?.flights.isNullOrEmpty())
                {
                    // A null message becomes the text "null" through Kotlin's toString on a
                    // nullable value.
                    downstream.emit(Resource.error(resource.message.toString(), null))
                } else {
                    // attachCodeShareLogos suspends until the code-share flow finishes, so this
                    // success is emitted only after the logo paths are written.
                    downstream.emit(Resource.success(useCase.attachCodeShareLogos(schedule)))
                }
            }

            Status.ERROR -> {
                downstream.emit(Resource.error(resource.message.toString(), null))
            }

            Status.LOADING -> {
                downstream.emit(Resource.loading(null))
            }

            else -> { /* no-op */
            }
        }
    }
}
