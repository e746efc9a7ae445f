/*
 * No-argument action whose only effect is calling clearFormErrors on the wrapped
 * CreateAccountViewmodel.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class OnRetryAction(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearFormErrors()
    }
}
