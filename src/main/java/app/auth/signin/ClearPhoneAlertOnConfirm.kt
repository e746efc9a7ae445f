/*
 * OK action of the phone view model's customer-care alert; clears that alert.
 */
package app.auth.signin

class ClearPhoneAlertOnConfirm(private val viewModel: SignInWithPhoneViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearAlert()
    }
}
