/*
 * Forwards a Resource to downstream only when its status is SUCCESS or ERROR; values with other
 * statuses are skipped without notice.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class ResultStatusFilter(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Because of this cast, a value that is not a Resource fails with ClassCastException
        // instead of being skipped.
        val result = value as Resource<*>
        if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
            downstream.emit(value)
        }
    }
}
