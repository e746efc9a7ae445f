/*
 * Draws a text label on a cream pill with 32dp rounded corners, and one alpha fades both the
 * background and the red text together.
 */
package app.flightstatus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiTextPrimaryRed

import app.input.TextInputStats

object FlightLabelComponent {
    @Composable
    fun FlightLabel(
        text: String?,
        alpha: Float = TextInputStats.defaultAlpha()
    ) {
        // The shape only outlines the painted background, and the Box sizes itself to the padded
        // text.
        Box(
            modifier = Modifier
                .background(
                    color = aiCream.copy(alpha = alpha),
                    shape = RoundedCornerShape(32.dp)
                )
        ) {
            // Any?.toString() renders a null text as the string "null"; the 8dp padding sits
            // inside the background, spacing the text from the pill's edge.
            Text(
                text = text.toString(),
                modifier = Modifier.padding(8.dp),
                style = AITypography.current.subTitleSWide1.copy(
                    color = aiTextPrimaryRed.copy(alpha = alpha)
                )
            )
        }
    }
}
