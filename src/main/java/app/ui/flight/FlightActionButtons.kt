/*
 * Renders a bordered row with up to two equal-width buttons: one for flight status and one for the
 * dining menu. Each button appears only when its show flag is true. The caller owns all state and
 * receives clicks through the lambdas. The dining button stays clickable when disabled. Its
 * enabled flag only swaps its colours and sends the tap to a short toast instead of the callback.
 */
package app.ui.flight

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonColors
import app.ui.components.ButtonShape
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGray100
import com.solvotia.airindia.ui.ui.theme.aiGrey
import com.solvotia.airindia.ui.ui.theme.aiGrey40
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun ActionButtons(
    showFlightStatus: Boolean,
    showDiningMenu: Boolean,
    isDiningMenuEnabled: Boolean,
    onFlightStatusClick: () -> Unit,
    onDiningMenuClick: () -> Unit,
    unavailableMessage: String? = null,
) {
    // Context is captured here in composable scope because the click lambda runs outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    // IntrinsicSize.Min gives the row the children's minimum intrinsic height, which gives the
    // fillMaxHeight buttons and divider a bounded height to share.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .border(
                width = 1.dp,
                color = aiGray100,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (showFlightStatus) {
            // weight(1f) splits the row width evenly between the buttons present: with both flags
            // true each takes half, and with one true it takes the whole row.
            outlinedButton(
                modifier  = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                buttonShape  = ButtonShape(shapes = RectangleShape),
                buttonStyle  = AITypography.current.buttonSmall,
                buttonColors = ButtonColors
                ( buttonTextColor = aiRedR500,
                    buttonBgColor  = ButtonDefaults.buttonColors(containerColor = aiWhite, contentColor = aiGrey),
                ),
                btnTitle = stringResource(id = R.string.flight_status),
                onButtonClicked = {
                    onFlightStatusClick()
                },
                actionIcon       = R.drawable.flight_status_icon
            )

            // The divider is emitted only with the flight status button, right after it. The 12dp
            // vertical padding keeps it shorter than the row.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(vertical = 12.dp),
                color = aiGray100
            )
        }

        if (showDiningMenu) {
            // When isDiningMenuEnabled is false, the text and border switch to aiGrey40 while the
            // container stays white, including the disabled container colour.
            outlinedButton(
                modifier     = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                buttonShape = ButtonShape(shapes = RectangleShape),
                buttonStyle = AITypography.current.buttonSmall,
                buttonColors= ButtonColors(
                    buttonTextColor = if (isDiningMenuEnabled) aiRedR500 else aiGrey40,
                    buttonBgColor   = ButtonDefaults.buttonColors(
                        containerColor = aiWhite,
                        contentColor = aiGrey,
                        disabledContainerColor = aiWhite
                    ),
                    borderColor     = if (!isDiningMenuEnabled) aiGrey40 else null
                ),
                btnTitle   = stringResource(R.string.flight_dining_menu_title),
                onButtonClicked = {
                    if (isDiningMenuEnabled) {
                        onDiningMenuClick()
                    } else {
                        // Disabled taps show unavailableMessage for a short time rather than
                        // calling onDiningMenuClick. The message defaults to null when the caller
                        // omits it.
                        Toast.makeText(context, unavailableMessage, Toast.LENGTH_SHORT).show()
                    }
                },
                actionIcon       = R.drawable.menu_card

            )
        }
    }
}
