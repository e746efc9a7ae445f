package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector for flows that are run for their side effects, not their values.
 */
object ResourceDiscardCollector : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Only drains the flow; collected values are ignored
    }
}
