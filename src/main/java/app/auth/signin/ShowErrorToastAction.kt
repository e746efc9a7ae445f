package app.auth.signin

import android.content.Context
import android.widget.Toast
import com.solvotia.airindia.R

/**
 * Show error message toast; set loading false and decrement attempt count and start countdown timer.
 */
internal class ShowErrorToastAction(
    private val viewModel: OtpVerificationViewModel,
    private val context: Context
) : () -> Unit {
    /**
     * Shows the invalid email or password text; each call also uses up one attempt and restarts
     * the countdown.
     */
    override fun invoke() {
        viewModel.setLoading(false)
        Toast.makeText(context, context.getText(R.string.invalid_email_or_password), Toast.LENGTH_SHORT).show()
        viewModel.decrementAttemptCount()
        viewModel.startCountdownTimer()
    }
}
