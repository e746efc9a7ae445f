/*
 * Renders a bottom sheet that lists passengers with their check-in state. CheckInStatusBottomSheet
 * passes its content to DismissDialog, with onDismiss as the animation-complete callback. It
 * counts completed entries for a header, then emits one PassengerRow per list item inside a
 * scrolling column. Each row chooses a completed or pending StatusLabel from its boolean and draws
 * a divider below itself unless it is the last row. Data flows one way from the list parameter,
 * and the only state held here is the remembered scroll position.
 */
package app.ui.flight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.lottie.DismissDialog
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.mytrip.core.models.PassengerCheckInStatusData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun StatusLabel(iconRes: Int, statusText: String) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(6f),
            text = statusText,
            style = AITypography.current.buttonMediumNR,
            color = aiLightGray,
            textAlign = TextAlign.Right
        )
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(26.dp),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun CheckInStatusBottomSheet(
    onDismiss: () -> Unit,
    passengersCheckInStatusData: List<PassengerCheckInStatusData>
) = DismissDialog(
    onDismissAnimationComplete = onDismiss,
    extraBottomPadding = true,
) {
    // Counts entries whose checkInStatus is true. For example, three passengers with two checked
    // in gives 2, and the header reads "2/3". An empty list gives "0/0".
    val checkInCompleted = passengersCheckInStatusData.filter { it.checkInStatus }.size
    Box(
        modifier = Modifier
            .background(aiWhite)
            , contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(7f),
                    text = stringResource(id = R.string.passengers),
                    style = AITypography.current.subTitleMNR,
                    color = aiGreyG900
                )
                Text(
                    text = "$checkInCompleted/${passengersCheckInStatusData.size}",
                    style = AITypography.current.subTitleSN,
                    color = aiGreyG900
                )
            }
            // The scroll state is remembered, so the scroll position survives recomposition. The
            // list scrolls when its rows are taller than the space the sheet gives it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                // The isLast flag is index == size - 1. With three items, only index 2 gets true,
                // so no divider follows the final row. An empty list runs no iterations.
                val size = passengersCheckInStatusData.size
                passengersCheckInStatusData.forEachIndexed { index, status ->
                    PassengerRow(
                        status.passengerName,
                        status.checkInStatus,
                        size - 1 == index
                    )
                }
            }
        }
    }
}

@Composable
fun PassengerRow(passengerName: String, checkInStatus: Boolean, isLast: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
            ,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name takes weight 5.5 against the status block's 4, so it gets about 58% of the
            // row width left after unweighted content. Long names wrap instead of pushing the
            // status off screen.
            Text(
                modifier = Modifier.weight(5.5f),
                text = passengerName,
                style = AITypography.current.buttonMediumNR,
                color = aiLightGray
            )
            Row(
                modifier = Modifier.weight(4f)
            ) {
                // A true value shows the checkmark icon with the completed string. A false value
                // shows the alert icon with the pending string.
                if (checkInStatus)
                    StatusLabel(R.drawable.checklistcheckmark, stringResource(R.string.completed))
                else StatusLabel(R.drawable.alertalert, stringResource(R.string.pending))
            }
        }
        // Skipping the divider for the last row leaves lines only between passengers, never under
        // the list.
        if (!isLast)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = aiDarkDisabledWhite
            )
    }

}
