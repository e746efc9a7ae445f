/*
 * Shows the PIN flow for one session: it gets or creates a PinViewModel, keeps the activity in
 * portrait while shown, and chooses what to draw from the view model's connection state. Failed
 * with no error shows the pin pad, Failed with an error shows the error screen, Connecting shows a
 * spinner and Disconnected closes the activity. Back presses send Retry before closing.
 */
package app.pin

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.connection.ConnectionState
import app.ui.error.ErrorScreen
import app.ui.loading.LoadingIndicator
import app.ui.pinpad.PinPad
import assurance.Environment
import assurance.ui.findActivity

@Composable
fun PinScreen(sessionId: String, environment: Environment) {
    // Without a hosting activity, nothing is drawn.
    val activity = LocalContext.current.findActivity() ?: return

    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModelFactory = PinViewModelFactory(
        sessionId = sessionId,
        environment = environment,
    )
    // The factory is used only when the owner has no PinViewModel yet; an existing instance is
    // returned as is, keeping its session and state.
    val viewModel = viewModel<PinViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelFactory,
    )

    // Lock screen to portrait only when on this screen
    DisposableEffect(1) {
        // Saved before forcing portrait so onDispose can restore it; the constant key makes this
        // run once per entry.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }

    BackHandler {
        viewModel.dispatch(PinAction.Retry)
        activity.finish()
    }

    val state by viewModel.state

    when (val connectionState = state.connectionState) {
        is ConnectionState.Failed -> {
            val error = connectionState.error
            if (error == null) {
                PinPad(
                    state = viewModel.state,
                    onAction = { action -> viewModel.dispatch(action) })
            } else {
                ErrorScreen(error = error, onAction = { action -> viewModel.dispatch(action) })
            }
        }

        is ConnectionState.Connecting -> {
            LoadingIndicator()
        }

        is ConnectionState.Disconnected -> {
            // The pin session has disconnected; close the app.
            activity.finish()
        }

        else -> {}
    }
}
