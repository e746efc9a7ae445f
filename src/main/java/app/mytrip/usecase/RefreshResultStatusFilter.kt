/*
 * Passes a value to downstream only when it is a resource whose status is SUCCESS or ERROR, and
 * drops every other status.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class RefreshResultStatusFilter(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any emitted value that is not a Resource throws ClassCastException here.
        val result = value as Resource<*>
        if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
            downstream.emit(value)
        }
    }
}
