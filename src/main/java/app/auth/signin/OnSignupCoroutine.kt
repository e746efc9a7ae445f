/*
 * Suspending scope block that runs checkPhoneDuplicate with the stored email and phone, then calls
 * m0 only if the result is non-null.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel
import kotlinx.coroutines.CoroutineScope

class OnSignupCoroutine(
    private val viewModel: CreateAccountViewmodel,
    private val email: String,
    private val phone: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkPhoneDuplicate(email, phone)?.m0()
    }
}
