/*
 * Wraps a fixed string as card content. The text is drawn with StyledText in the heading colour
 * and the theme's bodyMediumHeight style, with 16 dp horizontal and 12 dp vertical padding.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import text.render.StyledText

class TextCard(private val text: String) {

    @Composable
    fun ColumnScope.Content() {
        StyledText(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = aiTextHeading,
            style = AITypography.current.bodyMediumHeight
        )
    }
}
