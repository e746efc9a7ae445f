package flightmenu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.gartetia.RenreDorInteractor
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.ui.BaseUIState

/**
 * The pre-flight pop-up: the on-board menu of the given legs over the whole screen. Back, or
 * leaving the menu, closes it.
 */
@Composable
fun AIFlightMenu(
    baseUIState: BaseUIState,
    legs: List<Legs>,
    updateBaseUIState: (BaseUIState) -> Unit,
) {
    val close = { updateBaseUIState(baseUIState.copy(showFlightMenuPopup = false)) }
    BackHandler { close() }
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        RenreDorInteractor(
            baseUIState = baseUIState,
            list = legs,
            onBackNavRoute = { _, _ -> close() },
            updateBaseUIState = updateBaseUIState,
        )
    }
}
