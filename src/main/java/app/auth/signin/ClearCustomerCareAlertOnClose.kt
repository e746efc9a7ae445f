/*
 * Function object that, whenever it runs, clears the customer-care alert held by the wrapped
 * CreateAccountViewmodel.
 */
package app.auth.signin

import com.solvotia.airindia.ui.features.authentication.presentation.viewmodel.CreateAccountViewmodel

class ClearCustomerCareAlertOnClose(private val viewModel: CreateAccountViewmodel) : () -> Unit {
    override fun invoke() {
        viewModel.clearContactCustomerCareAlert()
    }
}
