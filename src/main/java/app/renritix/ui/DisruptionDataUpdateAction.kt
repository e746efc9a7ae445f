/*
 * Navigates to send_otp_screen only when the UI state, read at call time, holds no disruption
 * error message.
 */
package app.renritix.ui

import com.solvotia.airindia.ui.features.flightdisruptionstatement.presentation.uistate.RenriTixUIState
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.State
import androidx.navigation.NavController

class DisruptionDataUpdateAction(
    val navigator: NavController,
    val state: State<RenriTixUIState>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A null flightDisruptedUIData also counts as no error, so it navigates too.
        if (state.value.flightDisruptedUIData?.errorMessage == null) {
            this.navigator.navigate(
                "send_otp_screen",
            )
        }
    }
}
