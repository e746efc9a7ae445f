/*
 * Raises the fetch flag, waits half a second, asks for a forced refresh of the current request,
 * then lowers the flag again.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import kotlinx.coroutines.delay

private suspend fun refreshEffect(
    onForceRefresh: ((FlightStatusRequest, Boolean?) -> Unit)?,
    currentDataToFetch: MutableState<Boolean>,
    stateRequest: MutableState<FlightStatusRequest>
) {
    currentDataToFetch.value = true
    delay(500)
    // When no callback is given, the flag is still raised and lowered.
    onForceRefresh?.invoke(stateRequest.value, true)
    currentDataToFetch.value = false
}
