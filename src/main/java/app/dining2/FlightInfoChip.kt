/*
 * Draws a rounded pill chip showing the flight number and time, plus an arrow when several
 * journeys exist. Tapping it calls onFlightInfoClicked only in that multi-journey case. Both the
 * arrow and the click check read the journey list from uiState, so the visible hint and the tap
 * behaviour stay in step.
 */
package app.dining2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGray10
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun showFlightInfo(
    uiState: RenreDorUIState,
    flightNumber: String?,
    flightTime: String?,
    onFlightInfoClicked: () -> Unit
) {
    //: Set the visibility of flight details
    val isFlightDetailsVisible = !flightNumber.isNullOrEmpty() && !flightTime.isNullOrEmpty()
    // Modifiers apply outer to inner: the gray pill is drawn under the padding, and clickable sits
    // inside the padding, so the touch area excludes the 8dp/4dp border.
    Row(
        modifier = Modifier
            .background(aiGray10, shape = RoundedCornerShape(100))
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable {
                // Only react when there is more than one journey to pick from
                if ((uiState.renreDorDetailsList?.size ?: 0) > 1) {
                    // A null list counts as size 0, so a null or single-entry list ignores the
                    // tap, while a list of size 2 passes.
                    onFlightInfoClicked()
                }
            },
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Number and time must both be non-null and non-empty. If either fails, the text is
        // dropped and the chip may hold only the arrow or nothing.
        if (isFlightDetailsVisible) {
            Text(
                modifier = Modifier.padding(start = 2.dp),
                text = "$flightNumber - $flightTime",
                color = aiWhite,
                textAlign = TextAlign.Center,
                style = AITypography.current.overLineBrand
            )
        }
        // Uses the same threshold as the click check: the arrow appears only for two or more
        // journeys.
        val renreDorDetailsList = uiState.renreDorDetailsList
        if (renreDorDetailsList != null) {
            if (renreDorDetailsList.size > 1) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(aiWhite)
                )
            }
        }

    }
}
