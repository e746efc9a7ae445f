/*
 * Wraps a FlowCollector so that Resource values with LOADING status are dropped and every other
 * value is passed on.
 */
package app.obrelia

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFilterCollector<T>(
    private val delegate: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be a Resource type; any other value makes this cast throw.
        if ((value as Resource<*>).status != Status.LOADING) {
            delegate.emit(value)
        }
    }
}
