/*
 * No-argument action that removes the contact-customer-care alert by calling the wrapped
 * CreateAccountViewmodel once per invocation.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class ClearCustomerCareAlertOnDismiss(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearContactCustomerCareAlert()
    }
}
