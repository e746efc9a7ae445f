package intro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flightstatus2.FlightStatusAction
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * The one-time A-Eye introduction before the first boarding-pass scan: what the scanner does and a
 * button that goes on ([navigation]); back returns to the flight-status search.
 */
@Composable
fun AEyeIntroScreen(
    baseUIState: BaseUIState,
    onAction: (FlightStatusAction, Any?) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    navigation: () -> Unit,
) {
    BackHandler { onAction(FlightStatusAction.BACK_ROUTE, null) }
    Column(
        modifier = Modifier.fillMaxSize().background(aiBlack).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.aeye_intro_title), color = aiWhite, style = AITypography.current.h6)
        Text(text = stringResource(R.string.aeye_intro_text), color = aiWhite, style = AITypography.current.bodyMedium)
        Button(onClick = navigation) { Text(text = stringResource(R.string.aeye_intro_continue)) }
    }
}
