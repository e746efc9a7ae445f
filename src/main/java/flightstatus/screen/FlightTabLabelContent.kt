/*
 * Draws a tab label as one line of text in a vertically centred row with 8 dp of padding above and
 * below. Both its colour and its typography switch on selected.
 */
package flightstatus.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.solvotia.airindia.ui.ui.theme.LocalAICustomTypography
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiUnSelected

@Composable
fun FlightTabLabelContent(
    text: String,
    selected: Boolean
) {
    val selectedTextColor: Color = if (selected) aiSelected else aiUnSelected
    // The when has only an else branch, so the style depends on selected alone: subTitleMN when
    // selected, buttonSecondary otherwise.
    val textStyle: TextStyle = when {
        else -> {
            if (selected) LocalAICustomTypography.current.subTitleMN
            else LocalAICustomTypography.current.buttonSecondary
        }
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(vertical = (8.dp))
    ) {
        Text(
            text = text,
            color = selectedTextColor,
            style = textStyle,
        )
    }
}
