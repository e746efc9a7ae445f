package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.core.data.models.RegisterDeviceResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector responsible for processing the result of device registration.
 *
 * This collector observes the status of the registration call and updates the
 * view model's data store to reflect whether
 * another API call is required.
 */
internal class DeviceRegistrationCollector(private val viewModel: BaseViewModel) :
    FlowCollector<Resource<RegisterDeviceResponse>> {

    /**
     * Collects and processes the device registration response.
     *
     * @param value The [Resource] wrapping the registration response status.
     */
    override suspend fun emit(value: Resource<RegisterDeviceResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Successfully registered. Mark as not required for future calls.
                viewModel.aiDataStore.setRegisterDeviceApiCallRequired(false)
            }
            else -> {
                // Registration failed (ERROR or other). Mark as required to retry later.
                viewModel.aiDataStore.setRegisterDeviceApiCallRequired(true)
            }
        }
    }
}
