/*
 * Suspending scope block that runs checkEmailDuplicate for the stored email and calls m0 only when
 * that result is non-null.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel
import kotlinx.coroutines.CoroutineScope

class OnEventCoroutine(
    private val viewModel: CreateAccountViewmodel,
    private val email: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkEmailDuplicate(email)?.m0()
    }
}
