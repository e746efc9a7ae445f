/*
 * Wraps another FlowCollector and forwards a value only when its status is SUCCESS or ERROR, so
 * the refresh code can write one lambda that handles just those two cases.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.FlowCollector

// Passes on only finished (successful or failed) results.
internal class StatusFilterCollector<T : Resource<TripsData>>(
    private val delegate: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values with any other status are dropped without reaching the delegate.
        if (value.status == Status.SUCCESS || value.status == Status.ERROR) {
            delegate.emit(value)
        }
    }
}
