/*
 * Zero-argument callback that clears the contact-customer-care alert on the wrapped
 * CreateAccountViewmodel when invoked.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class ClearCustomerCareAlertOnAction(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearContactCustomerCareAlert()
    }
}
