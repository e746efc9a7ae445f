/*
 * Zero-argument callback that asks the wrapped CreateAccountViewmodel to clear its form errors.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class OnBackPressedAction(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearFormErrors()
    }
}
