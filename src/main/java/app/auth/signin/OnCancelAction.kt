/*
 * Each invocation delegates to clearFormErrors on the CreateAccountViewmodel passed at
 * construction.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class OnCancelAction(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearFormErrors()
    }
}
