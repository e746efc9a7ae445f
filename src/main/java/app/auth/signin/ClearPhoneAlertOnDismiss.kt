/*
 * Callback that sets the phone screen's alertConfig to null via clearAlert.
 */
package app.auth.signin

class ClearPhoneAlertOnDismiss(private val viewModel: SignInWithPhoneViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearAlert()
    }
}
