/*
 * Shows a text label inside a row, centred vertically and inset 5dp from the start, in the theme's
 * h7 style.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment

@Composable
fun RowScope.AnimatedTextContent(highlighted: Boolean, label: String) {
    val typography = AITypography.current.h7

    // The colour follows highlighted: black when true and white when false, which matches the
    // white or transparent bar that TopBar passes in.
    Text(text = label, modifier = Modifier
        .padding(start = 5.dp)
       .align(Alignment.CenterVertically),
        color = if (highlighted) aiBlack else aiWhite ,
        style = typography)
}
