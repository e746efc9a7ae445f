/*
 * Renders a full-width white footer: a 1 dp grey divider above a row that centres caller-styled
 * text and passes taps on that text to an optional callback.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiWhite

object BottomActionSection {

    // Bottom action bar: a divider on top of centered, clickable text
    @Composable
    fun BottomActionBar(
        scopedBottomActionAnnotatedString: AnnotatedString,
        onClick: (() -> Unit)? = null
    ) {
        // The white background on the Column fills the 24 dp vertical padding around the Row,
        // which its own background does not reach.
        Column(Modifier.fillMaxWidth().background(aiWhite)) {
            Divider(Modifier.height(1.dp).fillMaxWidth(), color = aiGreyG100)
            // Padding comes before background, so the Row's white only covers its content area
            // inside the padding.
            Row(
                Modifier.fillMaxWidth().padding(vertical = 24.dp).background(aiWhite),
                horizontalArrangement = Arrangement.Center
            ) {
                // Only the text's bounds take taps, not the whole row. The clickable modifier is
                // applied even when onClick is null, so the text still responds to a tap that then
                // does nothing.
                Text(
                    text = scopedBottomActionAnnotatedString, style = AITypography.current.bodyMedium,
                    modifier = Modifier.clickable { onClick?.invoke() }
                )
            }
        }
    }
}
