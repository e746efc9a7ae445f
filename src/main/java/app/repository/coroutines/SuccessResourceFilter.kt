/*
 * Untyped collector that forwards a value only when its Resource status is SUCCESS, so it can wrap
 * collectors of any element type.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

// Passes on only resources whose status is SUCCESS.
internal class SuccessResourceFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-Resource value makes this cast throw instead of being skipped.
        if ((value as Resource<*>).status == Status.SUCCESS) {
            downstream.emit(value)
        }
    }
}
