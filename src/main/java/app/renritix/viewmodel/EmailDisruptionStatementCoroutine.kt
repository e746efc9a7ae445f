/*
 * Sends an email request for the disruption statement with a bearer token, and passes each emitted
 * status to EmailStatusCollector, which updates the screen state.
 */
package app.renritix.viewmodel

import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest

internal suspend fun RenriTixViewModel.emailDisruptionStatement(
    accessToken: String,
    request: RenriTixRequest,
) {
    val flow = renriTixUseCase.repository.emailDisruptionStatement("Bearer $accessToken", request)
    flow.collect(EmailStatusCollector(this))
}
