/*
 * Turns each Resource status from the email call into a change to the view model's statement
 * screen state. Loading, failure and success each set their own flags through an atomic update of
 * _uiStateFlow.
 */
package app.renritix.viewmodel

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.RenriTixError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class EmailStatusCollector(
    private val viewModel: RenriTixViewModel,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(resource: Resource<*>) {
        when (resource.status) {
            // Only isLoading changes here, so isEmailSentSuccess and the error field keep the
            // values they had before.
            Status.LOADING -> viewModel._uiStateFlow.update {
                it.copy(isLoading = true)
            }

            Status.ERROR -> viewModel._uiStateFlow.update {
                // Only the exact messages "Network error" and "Network timeout" map to
                // NETWORK_ERROR. Any other message, including null, becomes
                // INVALID_FOR_DISRUPTION.
                it.copy(isEmailSentSuccess = false, isLoading = false, disruptionGenerationFailed = if (resource.message in listOf("Network error", "Network timeout")) RenriTixError.NETWORK_ERROR else RenriTixError.INVALID_FOR_DISRUPTION)
            }

            Status.SUCCESS -> viewModel._uiStateFlow.update {
                it.copy(isLoading = false, isEmailSentSuccess = true)
            }
        }
    }
}
