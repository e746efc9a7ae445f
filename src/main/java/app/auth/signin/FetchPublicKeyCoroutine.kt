/*
 * Collects the repository's public-key flow and ignores its loading emissions. On a success result
 * it strips the PEM header, footer and newlines from the key, and stores the remaining base64 text
 * in the view model's lastSubmittedValue. Other results change nothing, and run suspends until the
 * flow completes.
 */
package app.auth.signin

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel
import kotlinx.coroutines.flow.filter

class FetchPublicKeyCoroutine(
    private val viewModel: CreateAccountViewmodel
) {
    suspend fun run() {
        viewModel.authenticationUseCase.authenticationRepository.getPublicKey()
            .filter { resource -> resource.status != Status.LOADING }
            .collect { resource ->
                if (resource.status == Status.SUCCESS) {
                    // Strip the PEM armour and line breaks, keeping only the base64 body
                    val key = resource.data
                        ?.replace("-----BEGIN PUBLIC KEY-----", "")
                        ?.replace("-----END PUBLIC KEY-----", "")
                        ?.replace("\n", "")
                    viewModel.lastSubmittedValue = key
                }
            }
    }
}
