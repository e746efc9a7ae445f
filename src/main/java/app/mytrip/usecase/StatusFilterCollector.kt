/*
 * Forwards only resources whose status is SUCCESS or ERROR to the downstream collector; a resource
 * with any other status is dropped without emitting anything.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class StatusFilterCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        if (value.status == Status.SUCCESS || value.status == Status.ERROR) {
            downstream.emit(value)
        }
    }
}
