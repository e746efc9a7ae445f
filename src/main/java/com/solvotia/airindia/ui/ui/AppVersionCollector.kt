package com.solvotia.airindia.ui.ui

import com.solvotia.airindia.ui.core.data.models.AppVersionResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * FlowCollector that processes the API response for the latest app version.
 * It determines if a new update is available, if it's forced, and handles cancellation logic.
 */
internal class AppVersionCollector(private val viewModel: BaseViewModel) :
    FlowCollector<Resource<AppVersionResponse>> {

    /**
     * Collects the app version data and updates the [BaseUIState.showUpdateAppPopup] and
     * [BaseUIState.updateAppForcefully] states accordingly. This is where the core force update
     * logic is executed.
     */
    override suspend fun emit(value: Resource<AppVersionResponse>) {
        val appVersionResponse = value.data ?: return
        if (value.status != Status.SUCCESS) return

        // Retrieve prerequisites for update check from DataStore/State
        val lastCanceledTime = viewModel.aiDataStore.lastAppUpdateSkippedTime
        val lastCanceledCode = viewModel.aiDataStore.lastAppUpdateVersionCode
        var updateNow = appVersionResponse.data?.forceUpdate ?: false

        // Check 1: For all cases if isNewUpdateAvailable is true
        val isNewAppUpdateAvailable = appVersionResponse.data?.newAppVersionAvailable == true
        if (isNewAppUpdateAvailable) {
            // Check 2 & 3: If the threshold has passed since last cancellation OR new version available
            if (DateUtils.hasTimeExceededThreshold(lastCanceledTime, 168)
                || lastCanceledCode < (appVersionResponse.data?.latestAppVersion ?: 0)
            ) {
                // If all conditions are met, re-enable the prompt
                updateNow = true
            }
        }
        viewModel._uiState.update { state ->
            state.copy(
                isUpdateAvailable = updateNow,
                forceUpdate = appVersionResponse.data?.forceUpdate ?: false
            )
        }
        viewModel.latestAppVersionCodeFromAPI = appVersionResponse.data?.latestAppVersion ?: 0
    }
}
