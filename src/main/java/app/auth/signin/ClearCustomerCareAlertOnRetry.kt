/*
 * Each invocation clears the CreateAccountViewmodel's contact-customer-care alert; no other state
 * is touched by this callback.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class ClearCustomerCareAlertOnRetry(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearContactCustomerCareAlert()
    }
}
