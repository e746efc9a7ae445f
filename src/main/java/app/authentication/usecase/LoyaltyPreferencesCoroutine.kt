/*
 * Runs the loyalty preferences get-and-update flow for one user and suspends until that flow
 * completes, dropping every emitted resource.
 */
package app.authentication.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoyaltyPreferencesCoroutine(
    private val useCase: AuthenticationUseCase,
    private val userId: String,
    private val source: String
) {
    /**
     * This returns only after the flow ends, and source is passed as the phone number argument.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The boolean parameter keeps its default value.
        useCase.loyaltyUseCaseProvider
            .getAndUpdateLoyaltyUserPreferences(userId, phoneNumber = source)
            .collect(LoyaltyDiscardCollector)
    }

    // Collects the results without using them.
    object LoyaltyDiscardCollector : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) = Unit
    }
}
