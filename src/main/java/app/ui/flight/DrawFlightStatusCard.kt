package app.ui.flight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiOrange
import com.solvotia.airindia.ui.ui.theme.aiTextBody

/**
 * Status section of the tracked flight: its status (with the delay, when there is one) and the
 * expected arrival at [destination] ([expectedArrivalTitleId] names the line: expected or actual).
 */
@Composable
fun DrawFlightStatusCard(
    status: String?,
    delayTime: String?,
    expectedArrivalTitleId: Int,
    destination: String?,
    arrivalLocalTime: String?,
    arrivalLocalDate: String?,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(dp4)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = status.orEmpty(), color = aiDarkBlack, style = AITypography.current.subTitleM)
            if (!delayTime.isNullOrBlank()) Text(text = delayTime, color = aiOrange, style = AITypography.current.subTitleM)
        }
        Text(text = "${stringResource(expectedArrivalTitleId)} ${destination.orEmpty()}".trim(), color = aiTextBody, style = AITypography.current.caption)
        Text(text = "${arrivalLocalTime.orEmpty()} ${arrivalLocalDate.orEmpty()}".trim(), color = aiDarkBlack, style = AITypography.current.h6)
    }
}

private val dp4 = androidx.compose.ui.unit.Dp(4f)
