package app.authentication.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the resources whose status is ERROR to the downstream collector.
class ErrorResourceFilter<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a Resource or the cast throws; values with any other status are
        // dropped.
        if ((value as Resource<*>).status == Status.ERROR) downstream.emit(value)
    }
}
