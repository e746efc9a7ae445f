package loading

import androidx.compose.runtime.Composable
import app.ui2.EmptyActionHolder

/** The loading overlay (app.ui2.renderSection); the flag is its first argument and [retry] its action. */
@Composable
fun renderSection(isNetworkError: Boolean = false, retry: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isNetworkError, action = retry)

/** The loading overlay (app.ui2.renderSection) whose action is [onBackPressed]. */
@Composable
fun CommonLoadingCard(isLoading: Boolean = false, onBackPressed: () -> Unit = EmptyActionHolder) =
    app.ui2.renderSection(hasAnimationsDisabled = isLoading, action = onBackPressed)
