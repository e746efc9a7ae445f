/*
 * Invoking this callback delegates straight to clearContactCustomerCareAlert on the
 * CreateAccountViewmodel it was built with.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class ClearCustomerCareAlertOnConfirm(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearContactCustomerCareAlert()
    }
}
