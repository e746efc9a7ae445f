/*
 * Forwards only SUCCESS resources to the downstream collector; loading and error values are
 * dropped without notice, so downstream never sees them.
 */
package bookflight.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterCollector<T>(
    private val downstream: FlowCollector<Resource<T>>
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        if (value.status == com.solvotia.airindia.ui.core.data.remote.Status.SUCCESS) {
            downstream.emit(value)
        }
    }
}
