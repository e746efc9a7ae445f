/*
 * Collects device-registration emissions. It ignores loading ones and sets the
 * register-device-required flag on any other status, whether success or error.
 */
package app.authentication.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowCollector<T : Any?>(val authUseCase: AuthenticationUseCase) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = (value as Resource<*>)
        if (response.status == Status.LOADING) return
        authUseCase.aiDataStore.setRegisterDeviceApiCallRequired(true)
    }
}
